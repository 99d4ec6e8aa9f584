/*
 * Stand-in for the host's ariver mini-app kernel (its executor utilities), which is not rebuilt.
 */
package com.alibaba.ariver.kernel.common.utils;

import android.os.Looper;

public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
