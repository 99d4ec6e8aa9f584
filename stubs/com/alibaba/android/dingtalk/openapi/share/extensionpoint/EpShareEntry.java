/*
 * Stand-in for the host app's open API (share extension points), which is not rebuilt: a bundle's
 * extension that can turn a share target off.
 */
package com.alibaba.android.dingtalk.openapi.share.extensionpoint;

import com.alibaba.android.dingtalk.openapi.share.model.ShareTarget;

public interface EpShareEntry {
    boolean isDisableEntry(ShareTarget target);
}
