package unnamed;

import android.os.SystemClock;

/**
 * Drops a click that comes within half a second of the last one taken; the icons of the
 * notifications.
 */
public final class NotificationResources {

    public static final long INTERVAL_MS = 500;
    private static long lastClick = -INTERVAL_MS;

    private NotificationResources() {
    }

    public static synchronized boolean shouldIgnoreClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClick < INTERVAL_MS) {
            return true;
        }
        lastClick = now;
        return false;
    }

    public static int getSmallIcon() {
        return DrawableResources2.ic_zhmypro;
    }

    public static int getLargeIcon() {
        return DrawableResources2.ic_zhmypro;
    }
}
