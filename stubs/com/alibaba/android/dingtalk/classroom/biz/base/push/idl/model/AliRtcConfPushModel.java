/*
 * Stand-in for the host app's classroom module push models (classroom.biz.base.push.idl), which
 * are not rebuilt: one push of the AliRtc conference topic (58), its message id, its type and the
 * part that the type carries.
 */
package com.alibaba.android.dingtalk.classroom.biz.base.push.idl.model;

public class AliRtcConfPushModel {
    public static final int TYPE_MEMBER_STATUS = 2;

    public String messageId;
    public Integer type;
    public AliRtcConfMemberStatusPushModel aliRtcConfMemberStatusPushModel;
}
