package unnamed;

import android.util.Log;

/** The IM module's log: a module, an optional tag and the line. */
public final class ImLogger {
    private ImLogger() {
    }

    public static void info(String module, String tag, String message) {
        log(module, tag, message);
    }

    public static void log(String module, String tag, String message) {
        Log.i(module, tag == null ? String.valueOf(message) : tag + " " + message);
    }
}
