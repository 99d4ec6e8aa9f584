/*
 * Stand-in for the host app's IM SDK (com.alibaba.wukong.CallbackUtils), which no registry serves:
 * runs a callback on the main thread (as doraemon's CallbackUtils does).
 */
package com.alibaba.wukong;

public final class CallbackUtils {
    private CallbackUtils() {
    }

    public static void runOnUiThread(Runnable task) {
        com.alibaba.doraemon.utils.CallbackUtils.runOnUiThread(task);
    }
}
