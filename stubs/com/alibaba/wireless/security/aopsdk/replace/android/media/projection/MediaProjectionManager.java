/*
 * Stand-in for the host app's security wrapper of MediaProjectionManager (aopsdk), handing on to
 * the call it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.media.projection;

import android.content.Intent;

public final class MediaProjectionManager {
    private MediaProjectionManager() {
    }

    public static Intent createScreenCaptureIntent(android.media.projection.MediaProjectionManager manager) {
        return manager.createScreenCaptureIntent();
    }
}
