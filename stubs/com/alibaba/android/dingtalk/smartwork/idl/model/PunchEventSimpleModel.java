/*
 * Stand-in for the host app's smart-work module (its IDL models), which is not rebuilt: a punch
 * event named by its outer id and business code.
 */
package com.alibaba.android.dingtalk.smartwork.idl.model;

public class PunchEventSimpleModel {
    public String outerId;
    public String bizCode;
}
