package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.doraemon.Doraemon;

/** The live module's preferences. */
public final class PrefUtil {
    private PrefUtil() {
    }

    private static SharedPreferences preferences() {
        return Doraemon.getContext().getSharedPreferences("live_prefs", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
