/*
 * Stand-in for the OWT client's thread helper (owt.base.thread) of the host's conference SDK: the
 * main thread's handler.
 */
package owt.base.thread;

import android.os.Handler;
import android.os.Looper;

public final class ThreadHelper {
    private static Handler mainHandler;

    private ThreadHelper() {
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
