package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.doraemon.Doraemon;

/**
 * The hot-patch settings as the host's configuration stores them: whether patches are pulled
 * (on unless switched off), and which app versions are rolled back ("downgrade" JSON).
 */
public final class InstantConfig {

    public static final String PREFS = "instant_config";

    private InstantConfig() {
    }

    private static SharedPreferences prefs() {
        return Doraemon.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isEnabled() {
        return prefs().getBoolean("enabled", true);
    }

    public static String getDowngradeConfig() {
        return prefs().getString("downgrade", null);
    }
}
