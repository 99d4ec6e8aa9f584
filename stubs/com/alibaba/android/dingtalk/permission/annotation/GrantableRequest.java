/*
 * Stand-in for the host app's permission library (com.alibaba.android.dingtalk.permission), which no
 * registry serves: a request waiting for the user's answer to a permission.
 */
package com.alibaba.android.dingtalk.permission.annotation;

public interface GrantableRequest {
    /** The permission is granted: do what waited for it. */
    void grant();

    /** The user declined the explanation. */
    void cancel();

    /** The user read the explanation: ask the system. */
    void proceed();
}
