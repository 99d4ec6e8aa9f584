package unnamed;

import android.util.Log;

import com.alibaba.doraemon.Doraemon;

/**
 * The interactive-card log: each call writes its parts joined into one line.
 */
public final class LogUtils2 {

    private LogUtils2() {
    }

    public static void d(String tag, String... parts) {
        Log.d(tag, TextJoiner.concat(parts));
    }

    public static void log(String tag, String... parts) {
        Log.i(tag, TextJoiner.concat(parts));
    }

    public static boolean isDebug() {
        return Doraemon.getRunningMode() == Doraemon.MODE_DEBUG;
    }

    public static boolean isRelease() {
        return !isDebug();
    }
}
