/*
 * Stand-in for the host app's conference SDK pushes (mozisdk.mozi.idl.push), not rebuilt: a push
 * event of a conference, here the members' states.
 */
package com.alibaba.android.mozisdk.mozi.idl.push;

import com.alibaba.android.mozisdk.mozi.idl.models.MoziConfUserModel;

import java.util.List;

public class ConfPushEvent {
    public String confId;

    public static class ConfMemberPushEvent extends ConfPushEvent {
        public List<MoziConfUserModel> userModels;
    }
}
