package unnamed;

import android.util.Log;

/** The host's trace log, by module. */
public final class TraceUtils {

    private TraceUtils() {
    }

    public static void trace(String module, String message) {
        Log.i("trace_" + module, message);
    }
}
