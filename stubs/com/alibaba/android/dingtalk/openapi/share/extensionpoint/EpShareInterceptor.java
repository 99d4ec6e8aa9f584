/*
 * Stand-in for the host app's open API (share extension points), which is not rebuilt: a bundle's
 * extension that can take a share over.
 */
package com.alibaba.android.dingtalk.openapi.share.extensionpoint;

import com.alibaba.android.dingtalk.openapi.share.model.ShareTarget;

import unnamed.ShareParam;

public interface EpShareInterceptor {
    /** True when the extension has handled the share itself. */
    boolean onInterceptShare(ShareTarget target, ShareParam param);
}
