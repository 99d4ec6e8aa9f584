package unnamed;

import android.util.Log;

/** The mail module's log. */
public final class MailLogger {
    private MailLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String message, Throwable error) {
        Log.e("MailLogger", message, error);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
