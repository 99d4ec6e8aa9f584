/*
 * Static helpers gated by the public enabled flag. error, errorWithThrowable and warn prefix the
 * tag with "Update_" and write through android.util.Log at the matching level.
 */
package unnamed;

import android.util.Log;

public class UpdateLogger {

    /**
     * Public and mutable, so any caller can switch these helpers off.
     */
    public static boolean enabled = true;

    public static void info(String tag, String msg) {
        if (enabled) {
            new StringBuilder().append("Update_").append(tag);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled)
            Log.e("Update_" + tag, msg);
    }
    public static void errorWithThrowable(String tag, String msg, Throwable e) {
        if (enabled) {
            Log.e("Update_" + tag, msg, e);
        }
    }

    public static void warn(String tag, String msg) {
        if (enabled)
            Log.w("Update_" + tag, msg);
    }
}
