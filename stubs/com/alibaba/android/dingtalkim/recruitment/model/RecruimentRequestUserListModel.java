/*
 * Stand-in for the host app's IM module recruitment models (dingtalkim.recruitment.model), which
 * no registry serves: the users of a recruitment request, with the requester's role.
 */
package com.alibaba.android.dingtalkim.recruitment.model;

import java.util.List;

public class RecruimentRequestUserListModel {
    public int role;
    public List<RecruitUserModel> userList;
}
