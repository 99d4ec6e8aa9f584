package unnamed;

import android.util.Log;

/** The share module's log. */
public final class ShareLogger {
    private ShareLogger() {
    }

    public static void log(String... parts) {
        Log.i("share", TextJoiner.concat(parts));
    }
}
