package unnamed;

import android.util.Log;

/** The conference module's log. */
public final class DtLogger {
    private DtLogger() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}
