package unnamed;

import android.util.Log;

/**
 * The HD-A300 SDK's log.
 */
public final class SdkLogger {

    private SdkLogger() {}

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
