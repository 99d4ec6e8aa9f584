/* Stand-in for the host calendar's alert tracking (not rebuilt): each click, to Android's log. */
package unnamed;

import android.util.Log;

public final class AlertTracker {

    private AlertTracker() {
    }

    public static void trackContentClick(boolean floatWindow) {
        Log.i("AlertTracker", "content click, float window " + floatWindow);
    }

    public static void trackDetailClick(boolean floatWindow) {
        Log.i("AlertTracker", "detail click, float window " + floatWindow);
    }
}
