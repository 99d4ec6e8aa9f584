/*
 * Stand-in for the host app's conference module (teleconf.operation), which no registry serves:
 * whether a voice call is going on.
 */
package com.alibaba.android.teleconf.operation;

public final class TeleConfVoipHelper {
    public static volatile boolean voipCalling;

    private TeleConfVoipHelper() {
    }

    public static boolean isVoipCalling() {
        return voipCalling;
    }
}
