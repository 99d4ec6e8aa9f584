package unnamed;

import android.util.Log;

/** The IM module's debug and error log. */
public final class Logger4 {
    private Logger4() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String... parts) {
        Log.e(tag, TextJoiner.join((Object[]) parts));
    }

    public static void info(String tag, Object... parts) {
        Log.i(tag, TextJoiner.join(parts));
    }
}
