/*
 * Stand-in for the host app's conference SDK wire models (mozisdk.mozi.idl.models), which no
 * registry serves: one breakout group of a meeting.
 */
package com.alibaba.android.mozisdk.mozi.idl.models;

public class MoziMeetingGroupModel {
    public String groupId;
    public String name;
}
