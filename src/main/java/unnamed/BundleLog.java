package unnamed;

import android.util.Log;

/** The bundle registry's log. */
public class BundleLog {
    private static final String TAG = "Bundle";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
