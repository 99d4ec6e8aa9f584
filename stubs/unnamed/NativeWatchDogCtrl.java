/*
 * Stand-in for the host's native watchdog (not rebuilt): it logs the last object of each kind
 * that the app saw, where the watchdog would keep it for a native crash report.
 */
package unnamed;

import android.util.Log;

public final class NativeWatchDogCtrl {

    private NativeWatchDogCtrl() {
    }

    public static void record(String scene, String kind, Object object) {
        Log.i("NativeWatchDog", kind + ": " + object);
    }
}
