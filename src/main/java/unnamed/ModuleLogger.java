package unnamed;

import android.util.Log;

/** A module's log: the module, an optional tag and the line. */
public final class ModuleLogger {
    private ModuleLogger() {
    }

    public static void log(String module, String tag, String message) {
        Log.i(module, tag == null ? String.valueOf(message) : tag + " " + message);
    }
}
