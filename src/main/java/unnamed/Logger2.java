package unnamed;

import android.util.Log;

/** The mail module's log. */
public final class Logger2 {
    private static final String TAG = "alimei";

    private Logger2() {
    }

    public static void logMessage(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logException(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void d(String module, String tag, String message) {
        Log.d(module, tag + " " + message);
    }
}
