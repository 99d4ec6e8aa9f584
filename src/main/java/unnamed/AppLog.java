package unnamed;

import android.util.Log;

/** The host pieces' app log. */
public final class AppLog {
    private AppLog() {
    }

    public static void info(String message) {
        Log.i("AppLog", message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
