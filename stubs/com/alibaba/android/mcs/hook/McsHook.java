/*
 * Stand-in for the host app's native hook library (com.alibaba.android.mcs.hook.McsHook), a
 * device-level piece that is not rebuilt. The native hook catches the process killing itself and
 * writes "method,caller .so,caller symbol,caller Java symbol" to the file it was given; here
 * onSelfKill() is that moment, called by whoever plays the native side.
 */
package com.alibaba.android.mcs.hook;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class McsHook {

    public interface MethodHookCallback {
        void onMethodHooked(String method);
    }

    private static volatile boolean hooked;
    private static volatile boolean working;
    private static volatile String killFilePath = "";
    private static volatile MethodHookCallback callback;

    private McsHook() {
    }

    public static void hookSelfProcessKilling() {
        hooked = true;
    }

    public static void setHookSelfProcessKillingWorking(boolean isWorking, String path) {
        working = isWorking;
        killFilePath = path;
    }

    public static void setMethodHookCallback(MethodHookCallback hookCallback) {
        callback = hookCallback;
    }

    /**
     * The hooked kill call: records its caller when the hook is installed and working.
     */
    public static void onSelfKill(String method, String callerSo, String callerSymbol, String callerJavaSymbol) {
        if (!hooked || !working || killFilePath.isEmpty()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(killFilePath)) {
            out.write((method + "," + callerSo + "," + callerSymbol + "," + callerJavaSymbol)
                    .getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
            // the native hook gives up silently as well
        }
        MethodHookCallback current = callback;
        if (current != null) {
            current.onMethodHooked(method);
        }
    }
}
