/*
 * Stand-in for the host app's IM module wire models (dingtalkim.models.idl), which no registry
 * serves: the payment link of a group bill.
 */
package com.alibaba.android.dingtalkim.models.idl;

public class GroupBillPayInfoModel {
    public String payUrl;
    public String retCode;
    public String tip;
}
