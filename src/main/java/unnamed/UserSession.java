package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's session, as the mini-app page hands it over (tokens, and "auth": the
 * user's JSON with jobNo and name), kept in the app's preferences with the other values that
 * screens keep per user. The session and its store go by several names (getInstance, instance,
 * getPrefs, getStorage); the job number too (jobNo, userNo, gh, empNo, userAccount).
 */
public class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public static UserSession instance() {
        return INSTANCE;
    }

    public static UserSession getPrefs() {
        return INSTANCE;
    }

    public static UserSession getStorage() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    /** Saves a String, an Integer, a Long or a Boolean; anything else as its text. */
    public void put(String key, Object value) {
        put(prefs(), key, value);
    }

    /** The typed write that this session and {@link PreferenceStore} share. */
    static void put(SharedPreferences prefs, String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public long getLong(String key) {
        return prefs().getLong(key, 0L);
    }

    public boolean isDebug() {
        return prefs().getBoolean("debug", false);
    }

    public boolean isDebugMode() {
        return isDebug();
    }

    public void setDebug(boolean debug) {
        put("debug", debug);
    }

    public String getToken() {
        return getString("token");
    }

    public void setToken(String token) {
        put("token", token);
    }

    public String getNewToken() {
        return getString("newToken");
    }

    public void setNewToken(String newToken) {
        put("newToken", newToken);
    }

    /** The token that the platform's calls carry: the new token. */
    public String authToken() {
        return getNewToken();
    }

    /** Keeps the token that a refresh gave. */
    public void saveToken(String token) {
        setNewToken(token);
    }

    public String getRefreshToken() {
        return getString("refreshToken");
    }

    public String refreshToken() {
        return getRefreshToken();
    }

    public void setRefreshToken(String refreshToken) {
        put("refreshToken", refreshToken);
    }

    public void saveRefreshToken(String refreshToken) {
        setRefreshToken(refreshToken);
    }

    public String getAccessToken() {
        return getString("accessToken");
    }

    public void setAccessToken(String accessToken) {
        put("accessToken", accessToken);
    }

    public String getAuth() {
        return getString("auth");
    }

    public void setAuth(String auth) {
        put("auth", auth);
    }

    private String authField(String name) {
        try {
            return new JSONObject(getString("auth", "{}")).optString(name);
        } catch (JSONException e) {
            return "";
        }
    }

    /** How the user signed in; 1 sends the token as a bearer token. */
    public int getLoginType() {
        return prefs().getInt("loginType", 0);
    }

    /** The signed-in user's type; 1 may command cars, cameras and lamps whatever the menu gates say. */
    public int getUserType() {
        return prefs().getInt("userType", 0);
    }

    public String getUserName() {
        return getString("userName");
    }

    public void setUserName(String userName) {
        put("userName", userName);
    }

    public String getUserId() {
        return authField("userId");
    }

    public String getJobNo() {
        return authField("jobNo");
    }

    public String getParentId() {
        return authField("parentId");
    }

    public String getUserNo() {
        return getJobNo();
    }

    public String getGh() {
        return getJobNo();
    }

    public String getEmpNo() {
        return getJobNo();
    }

    public String getUserAccount() {
        return getJobNo();
    }

    public String getBatchNo() {
        return getString("batchNo");
    }

    public void setBatchNo(String batchNo) {
        put("batchNo", batchNo);
    }

    public String getModelUrl() {
        return getString("modelUrl");
    }

    public void setModelUrl(String modelUrl) {
        put("modelUrl", modelUrl);
    }
}
