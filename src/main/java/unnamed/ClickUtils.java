package unnamed;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap that comes within MIN_INTERVAL_MS of the last one counted (on the
 * same view, for isFastDoubleClick) is reported as too fast, and the caller ignores it.
 */
public final class ClickUtils {
    public static final long MIN_INTERVAL_MS = 500;
    public static long lastClickTime;
    public static int lastClickId = -1;

    private ClickUtils() {
    }

    /**
     * Whether a tap on any view comes too soon after the last one.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Whether a tap on the view with this id repeats the last tap too soon; a tap on another view
     * always counts.
     */
    public static synchronized boolean isFastDoubleClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        if (viewId == lastClickId && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        lastClickId = viewId;
        return false;
    }
}
