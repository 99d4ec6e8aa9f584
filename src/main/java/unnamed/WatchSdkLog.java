/*
 * logError and logException write to android.util.Log at error level, each adding its own fixed
 * prefix to the tag.
 */
package unnamed;

import android.util.Log;

public final class WatchSdkLog {

    public static void logDebug(String tag, String log) {
        new StringBuilder().append("dingtalkwatchsdk").append(tag);
    }

    public static void logError(String tag, String debugMsg) {
        Log.e("dingtalkwatchsdk" + tag, debugMsg);
    }

    /**
     * The throwable is passed along so Log prints its stack trace.
     */
    public static void logException(String tag, String msg, Throwable ex) {
        Log.e("[WatchSdk]" + tag, msg, ex);
    }
}
