package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The VPN SDK's settings: the app's default SharedPreferences, where VPNInitParams keeps the login
 * state too. The members without a context use the SDK's (set by initVPN), or before that the
 * plug-in's.
 */
public class ConfigReader {

    static final String TRACE_ID = "trace_id_jzyt_sdp_sdk";

    static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    static Context context() {
        Context context = SdpManager.getInstance().getContext();
        return context != null ? context : SdpRuntimeConfig.appContext;
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static String getValue(Context context, String key) {
        return getString(context, key);
    }

    public static String readValue(Context context, String key) {
        return getString(context, key);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /** Keeps the trace id that initVPN was given (or made); the knocks and requests carry it. */
    public static void saveIdToken(String traceId) {
        putString(context(), TRACE_ID, traceId);
    }

    public static String getTraceId() {
        return getString(context(), TRACE_ID);
    }
}
