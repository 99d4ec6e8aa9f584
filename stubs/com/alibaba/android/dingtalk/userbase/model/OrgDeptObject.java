/*
 * Stand-in for the host app's user base models (userbase.model), which are not rebuilt: a
 * department's brief and phone number, with the phone's state code.
 */
package com.alibaba.android.dingtalk.userbase.model;

import android.text.TextUtils;

public class OrgDeptObject {
    public String brief;
    public String phone;
    public String stateCode;

    /** The phone with its state code in front, when it has one. */
    public String getStateCodePhone() {
        return TextUtils.isEmpty(stateCode) ? phone : "+" + stateCode + " " + phone;
    }
}
