/* Stand-in for the host's document editor log (not rebuilt): to Android's log. */
package unnamed;

import android.util.Log;

public final class DocLog {

    private DocLog() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
