/*
 * Stand-in for the Xiaomi push SDK's log (not served): its lines, to Android's log.
 */
package unnamed;

import android.util.Log;

public final class XmLog {

    private XmLog() {
    }

    public static void info(String message) {
        Log.i("XmPush", message);
    }
}
