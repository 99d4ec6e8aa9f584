/*
 * Stand-in for the host app's common permission API (dingtalk.common), which no registry serves:
 * the answer to a permission check.
 */
package com.alibaba.android.dingtalk.common;

public interface OnPermissionCallback {
    void grant();

    void onNeverAsk();

    void onDenied();
}
