/*
 * Stand-in for the TV share library's checks (not served): a failed check stops a debug run of
 * the host and is logged otherwise.
 */
package unnamed;

import android.util.Log;

import com.alibaba.doraemon.Doraemon;

public final class Preconditions3 {

    private Preconditions3() {
    }

    public static boolean isDebug() {
        return Doraemon.getRunningMode() == Doraemon.MODE_DEBUG;
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            if (isDebug()) {
                throw new IllegalStateException(message);
            }
            Log.e("Preconditions", message);
        }
    }

    public static void assertTrue(boolean condition) {
        check("assertion failed", condition);
    }
}
