/*
 * Stand-in for the host app's user base module (dingtalk.userbase.model), which no registry
 * serves: one member of a group as the chat shows it.
 */
package com.alibaba.android.dingtalk.userbase.model;

public class GroupMembersViewObject {
    public long uid;
    public String nick;
    public int status;
}
