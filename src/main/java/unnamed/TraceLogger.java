package unnamed;

import android.util.Log;

/** The mail module's trace log. */
public final class TraceLogger {
    private TraceLogger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
