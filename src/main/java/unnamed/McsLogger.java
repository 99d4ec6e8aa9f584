/*
 * Static switches around Android logging. Each method writes only when its level flag and
 * globalEnabled are both true, and it prefixes the message with TAG and separator. setDebugEnabled
 * sets the global flag and every level flag to the same value.
 */
package unnamed;

import android.util.Log;

public class McsLogger {

    public static String TAG = "MCS";
    public static String separator = "-->";
    public static boolean globalEnabled = true;

    public static boolean debugEnabled = true;

    public static boolean verboseEnabled = false;

    public static boolean infoEnabled = true;

    public static boolean warnEnabled = false;

    public static boolean errorEnabled = true;

    public static void logError(String msg) {
        if (errorEnabled && globalEnabled) {
            // The log tag is fixed here; logErrorWithTag takes the caller's tag instead.
            Log.e("mcssdk---", TAG + separator + msg);
        }
    }

    public static void logErrorWithTag(String tag, String msg) {
        if (errorEnabled && globalEnabled) {
            Log.e(tag, TAG + separator + msg);
        }
    }

    /**
     * Gated by infoEnabled and globalEnabled, not by debugEnabled.
     */
    public static void logDebug(String msg) {
        if (infoEnabled && globalEnabled) {
            // the message is built but not written anywhere
            new StringBuilder().append(TAG).append(separator).append(msg);
        }
    }

    public static void setDebugEnabled(boolean enabled) {
        globalEnabled = enabled;
        infoEnabled = debugEnabled = verboseEnabled = warnEnabled = infoEnabled = errorEnabled = enabled ? true
                : false;
    }
}
