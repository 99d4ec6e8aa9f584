/*
 * Stand-in for the host app's doraemon Android utilities (doraemon.androidutils), which no registry
 * serves: a handler on the main looper.
 */
package com.alibaba.doraemon.androidutils;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtils {

    public static Handler getMainLooperHandler() {
        return new Handler(Looper.getMainLooper());
    }

    private HandlerUtils() {
    }
}
