/*
 * Stand-in for the host app's doraemon library (com.alibaba.doraemon.utils.CallbackUtils), which
 * no registry serves: runs a task on the main thread.
 */
package com.alibaba.doraemon.utils;

import android.os.Handler;
import android.os.Looper;

public final class CallbackUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CallbackUtils() {
    }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
