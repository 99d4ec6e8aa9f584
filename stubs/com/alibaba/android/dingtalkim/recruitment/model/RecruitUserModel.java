/*
 * Stand-in for the host app's IM module recruitment models (dingtalkim.recruitment.model), which
 * no registry serves: one user of a recruitment request.
 */
package com.alibaba.android.dingtalkim.recruitment.model;

public class RecruitUserModel {
    public Long uid;
}
