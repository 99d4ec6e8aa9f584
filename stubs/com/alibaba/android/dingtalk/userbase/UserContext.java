/*
 * Stand-in for the host app's user base module (dingtalk.userbase), which no registry serves: the
 * signed-in user, as the IM sign-in holds it.
 */
package com.alibaba.android.dingtalk.userbase;

import com.alibaba.wukong.auth.AuthService;

public class UserContext {
    private static final UserContext INSTANCE = new UserContext();

    public static UserContext getInstance() {
        return INSTANCE;
    }

    public long getCurrentUid() {
        return AuthService.getInstance().getOpenId();
    }
}
