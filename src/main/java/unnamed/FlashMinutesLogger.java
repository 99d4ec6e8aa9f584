package unnamed;

import android.util.Log;

/** The flash-minutes module's log. */
public final class FlashMinutesLogger {
    private FlashMinutesLogger() {
    }

    public static void log(String tag, String message) {
        Log.i("flash_minutes", tag + " " + message);
    }
}
