package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.doraemon.Doraemon;

/** The host's preferences: its own file (as PrefUtil) or a named one. */
public final class PrefUtils {

    private PrefUtils() {
    }

    private static SharedPreferences file(String name) {
        return Doraemon.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static long getLong(String key, long defValue) {
        return getFileLong("host_preferences", key, defValue);
    }

    public static void putLong(String key, long value) {
        putFileLong("host_preferences", key, value);
    }

    public static long getFileLong(String name, String key, long defValue) {
        return file(name).getLong(key, defValue);
    }

    public static void putFileLong(String name, String key, long value) {
        file(name).edit().putLong(key, value).apply();
    }

    public static boolean getFileBoolean(String name, String key, boolean defValue) {
        return file(name).getBoolean(key, defValue);
    }

    public static void putFileBoolean(String name, String key, boolean value) {
        file(name).edit().putBoolean(key, value).apply();
    }

    public static void putFileString(String name, String key, String value) {
        file(name).edit().putString(key, value).apply();
    }
}
