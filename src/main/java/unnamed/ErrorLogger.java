package unnamed;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {}

    public static void log(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
