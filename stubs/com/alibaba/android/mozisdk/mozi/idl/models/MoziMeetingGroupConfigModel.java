/*
 * Stand-in for the host app's conference SDK wire models (mozisdk.mozi.idl.models), which no
 * registry serves: a meeting's breakout-group configuration (status 1: groups are on).
 */
package com.alibaba.android.mozisdk.mozi.idl.models;

public class MoziMeetingGroupConfigModel {
    public Integer status;
}
