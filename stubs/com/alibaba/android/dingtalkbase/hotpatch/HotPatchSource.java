/*
 * Stand-in for the host app's hot-patch engine (dingtalkbase.hotpatch), which is not rebuilt: what
 * started a patch pull, with the value that tracking reports.
 */
package com.alibaba.android.dingtalkbase.hotpatch;

public enum HotPatchSource {
    FROM_APP_STARTUP_PULL("app_startup_pull");

    public final String value;

    HotPatchSource(String value) {
        this.value = value;
    }
}
