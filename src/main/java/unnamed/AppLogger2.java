package unnamed;

import android.util.Log;

/** The mail module's log. */
public final class AppLogger2 {
    private AppLogger2() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
