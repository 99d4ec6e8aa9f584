package unnamed;

import android.util.Log;

/** The conference module's log. */
public final class ConfLogger {
    private ConfLogger() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        i(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
