/*
 * Stand-in for the host app's security AOP wrapper of android.content.ClipboardManager, which no
 * registry serves: it hands on to the call it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.content;

import android.content.ClipData;

public final class ClipboardManager {

    private ClipboardManager() {
    }

    public static void setPrimaryClip(android.content.ClipboardManager manager, ClipData clip) {
        manager.setPrimaryClip(clip);
    }
}
