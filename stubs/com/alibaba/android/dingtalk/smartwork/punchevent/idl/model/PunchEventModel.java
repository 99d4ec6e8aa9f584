/*
 * Stand-in for the host app's smart-work module (its IDL models), which is not rebuilt: a punch
 * event with its end time (ms).
 */
package com.alibaba.android.dingtalk.smartwork.punchevent.idl.model;

public class PunchEventModel {
    public String outerId;
    public String bizCode;
    public Long endTime;
}
