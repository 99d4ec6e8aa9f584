/*
 * Stand-in for the host app's user base module (dingtalk.userbase.model), which no registry
 * serves: a user's profile as the contact server returns it.
 */
package com.alibaba.android.dingtalk.userbase.model;

public class UserProfileObject {
    public long uid;
    public String nick;
    /** Whether the user is already the signed-in user's friend. */
    public boolean isFriend;
}
