/*
 * Stand-in for the host app's permission library (com.alibaba.android.dingtalk.permission), which no
 * registry serves: the answer to a permission request.
 */
package com.alibaba.android.dingtalk.permission.compat.avoid;

public interface IPermissionCallback {
    void onGranted();

    void onDenied();
}
