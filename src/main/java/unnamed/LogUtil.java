package unnamed;

import android.util.Log;

/** The user module's log, by module and tag. */
public final class LogUtil {
    private LogUtil() {
    }

    public static void logWithModule(String module, String tag, String message) {
        Log.i(module, tag + " " + message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
