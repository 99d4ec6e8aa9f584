package unnamed;

import android.util.Log;

import java.util.Map;

/** The mail module's error tracking, written to the log. */
public final class ErrorTracker {
    private ErrorTracker() {
    }

    public static void track(String point, String code, String message, Map<String, String> extras) {
        Log.w("ErrorTracker", point + " " + code + " " + message + (extras == null ? "" : " " + extras));
    }
}
