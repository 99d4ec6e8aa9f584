package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The app's saved settings, key by key. */
public class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    /** The app's preferences file of that name. */
    public static SharedPreferences getPreferences(String name) {
        return Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("solmetix_preferences", Context.MODE_PRIVATE);
    }

    /** Saves a String, an Integer, a Long or a Boolean; anything else as its text. */
    public void put(String key, Object value) {
        UserSession.put(prefs(), key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    /** null when the key is absent. */
    public String getString(String key) {
        return prefs().getString(key, null);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    /** A number saved as an int or a long. */
    public long getLong(String key, long defValue) {
        Object value = prefs().getAll().get(key);
        return value instanceof Number ? ((Number) value).longValue() : defValue;
    }
}
