/* Stand-in for the ariver mini-app engine's log (not served): to Android's log. */
package com.alibaba.ariver.kernel.common.utils;

import android.util.Log;

public final class RVLogger {

    private RVLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
