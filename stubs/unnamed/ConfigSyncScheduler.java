/*
 * Stand-in for the host app's enterprise configuration sync (not rebuilt; no configuration server
 * here): the next pull of the configuration topics comes due after the delay asked for, and is
 * logged then; reset drops a pull still pending.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class ConfigSyncScheduler {
    private static final ConfigSyncScheduler INSTANCE = new ConfigSyncScheduler();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable sync = () -> Log.i("ConfigSync", "configuration sync due");

    public static ConfigSyncScheduler getInstance() {
        return INSTANCE;
    }

    public void reset() {
        handler.removeCallbacks(sync);
    }

    public void scheduleSync(long delayMillis) {
        handler.postDelayed(sync, delayMillis);
    }
}
