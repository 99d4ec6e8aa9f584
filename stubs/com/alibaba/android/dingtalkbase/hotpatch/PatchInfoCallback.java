/*
 * Stand-in for the host app's hot-patch engine (dingtalkbase.hotpatch), which is not rebuilt: the
 * outcome of fetching a patch configuration.
 */
package com.alibaba.android.dingtalkbase.hotpatch;

public interface PatchInfoCallback {
    void onSuccess(HotPatchSource source, String patchConfig);

    void onFailure(HotPatchSource source, int code, String message);
}
