/*
 * Stand-in for the host app's classroom module push models (classroom.biz.base.push.idl): the
 * member states of a class conference.
 */
package com.alibaba.android.dingtalk.classroom.biz.base.push.idl.model;

import com.alibaba.android.dingtalk.classroom.biz.base.rpc.idl.model.ClassConfUserModel;

import java.util.List;

public class AliRtcConfMemberStatusPushModel {
    public String conferenceId;
    public List<ClassConfUserModel> userList;
}
