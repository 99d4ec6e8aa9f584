package unnamed;

import android.util.Log;

/**
 * The search module's trace log.
 */
public final class SearchTrace {

    private SearchTrace() {
    }

    public static void e(String format, Object... args) {
        Log.e("SearchTrace", String.format(format, args));
    }
}
