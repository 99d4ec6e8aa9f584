package unnamed;

import android.util.Log;

/** The live module's log. */
public final class LiveLogger {
    private LiveLogger() {
    }

    public static void log(String message) {
        Log.i("live", String.valueOf(message));
    }
}
