package unnamed;

import android.content.SharedPreferences;

/**
 * The splash screen's cache: the exclusive realm's splash that the next start shows, read from the
 * start preferences ("PreferenceForAppStart"), and read again when the stored splashes change.
 */
public final class SplashCacheNotifier {
    private static SharedPreferences startPreferences;
    private static volatile String realmSplash = "";

    private SplashCacheNotifier() {
    }

    public static synchronized void init(SharedPreferences preferences) {
        startPreferences = preferences;
        realmSplash = preferences.getString("realm_splash", "");
    }

    public static synchronized void notifyChanged() {
        if (startPreferences != null) {
            init(startPreferences);
        }
    }

    /** The realm splash as JSON, "" when there is none. */
    public static String getRealmSplash() {
        return realmSplash;
    }
}
