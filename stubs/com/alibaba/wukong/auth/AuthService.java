/*
 * Stand-in for the host app's IM SDK sign-in (com.alibaba.wukong.auth), a sign-in service that is
 * not rebuilt: it holds the signed-in user's open id, set when the host signs a user in.
 */
package com.alibaba.wukong.auth;

public class AuthService {

    private static final AuthService INSTANCE = new AuthService();

    private volatile long openId;

    public static AuthService getInstance() {
        return INSTANCE;
    }

    public void login(long userOpenId) {
        openId = userOpenId;
    }

    /** The domain of the IM service the user signed in to. */
    public String getDomain() {
        return "dingtalk";
    }

    public long getOpenId() {
        return openId;
    }
}
