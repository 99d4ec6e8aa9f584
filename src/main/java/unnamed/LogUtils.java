package unnamed;

import android.util.Log;

/**
 * The app's debug log: each call writes its parts joined into one line.
 */
public final class LogUtils {
    private static final String TAG = "solmetix";

    private LogUtils() {
    }

    public static void log(Object... parts) {
        Log.d(TAG, TextJoiner.join(parts));
    }
}
