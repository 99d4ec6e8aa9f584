/*
 * Stand-in for the host app's IM SDK (com.alibaba.wukong.CallbackUtils), which no registry serves:
 * runs a callback on the main thread.
 */
package com.alibaba.wukong;

import android.os.Handler;
import android.os.Looper;

public final class CallbackUtils {
    private CallbackUtils() {
    }

    public static void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
