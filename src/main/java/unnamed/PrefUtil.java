package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.doraemon.Doraemon;

/** The host's own preferences, key by key. */
public final class PrefUtil {

    private PrefUtil() {
    }

    private static SharedPreferences prefs() {
        return Doraemon.getContext().getSharedPreferences("host_preferences", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** 0 when the key is absent. */
    public static long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }
}
