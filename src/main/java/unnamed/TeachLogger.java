package unnamed;

import android.util.Log;

/** The teaching module's debug log; the parts are joined into one line. */
public final class TeachLogger {
    private TeachLogger() {
    }

    public static void debug(String tag, String... parts) {
        Log.d(tag, TextJoiner.concat(parts));
    }
}
