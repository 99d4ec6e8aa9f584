package com.alibaba.android.mozisdk.utils;

import android.util.Log;

/**
 * The conference SDK's log.
 */
public final class DDLog {

    private DDLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
