package unnamed;

import android.util.Log;

/** The IM database log, with timed sections. */
public final class DbLog {
    private DbLog() {
    }

    public static void log(String tag, String message) {
        Log.i(tag == null ? "IMDb" : tag, String.valueOf(message));
    }

    public static Trace startTrace(String name) {
        return new Trace(name);
    }

    public static void endTrace(Trace trace) {
        if (trace != null) {
            log(null, trace.name + " " + (System.currentTimeMillis() - trace.startMs) + "ms");
        }
    }
}
