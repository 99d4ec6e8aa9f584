package unnamed;

import android.util.Log;

public final class AnalyticsLogger {
    private AnalyticsLogger() {}

    public static void log(String key, String value) {
        Log.i("Analytics", key + "=" + value);
    }
}
