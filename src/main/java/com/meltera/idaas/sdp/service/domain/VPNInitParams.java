/*
 * Loads and saves a set of login values (access, refresh and id tokens, user id, user name, device
 * id) and a set of routes in the app's default SharedPreferences, each under its field name plus a
 * fixed suffix. The preferences handle is a static that is set lazily and shared by both static
 * methods. getVPNInitParams builds a fresh instance from stored values, and storeVPNInitParams
 * writes every field back and records when it did so. Outside these two methods an instance is a
 * plain holder.
 */
package com.meltera.idaas.sdp.service.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class VPNInitParams implements Serializable {

    private static final String TAG = VPNInitParams.class.getSimpleName();

    /**
     * Set once from the first Context passed to either static method and reused after that, so
     * contexts passed in later calls are ignored.
     */
    private static SharedPreferences sp;
    /**
     * Appended to every key except the timestamp key, so loading and storing must build keys the
     * same way to meet.
     */
    private static final String SUFFIX = "_jzyt_sdp_sdk";
    private String appAccessToken;
    private String userID;
    private String userName;
    private String refreshToken;
    private String idToken;

    private String deviceId;

    /**
     * Starts empty so an instance made with the constructor has a non-null set until setmRoutes
     * replaces it.
     */
    private Set<String> mRoutes = new HashSet<>();


    /**
     * A key that was never stored comes back as "" or an empty set rather than null, so callers
     * cannot tell an unset value from a stored empty one.
     */
    public static VPNInitParams getVPNInitParams(Context context) {
        if (sp == null) {
            init(context);
        }
        VPNInitParams vpnInitParams = new VPNInitParams();
        vpnInitParams.setAppAccessToken(sp.getString("appAccessToken" + SUFFIX, ""));
        vpnInitParams.setUserID(sp.getString("userID" + SUFFIX, ""));
        vpnInitParams.setUserName(sp.getString("userName" + SUFFIX, ""));
        vpnInitParams.setRefreshToken(sp.getString("refreshToken" + SUFFIX, ""));
        vpnInitParams.setIdToken(sp.getString("idToken" + SUFFIX, ""));
        vpnInitParams.setDeviceId(sp.getString("deviceId" + SUFFIX, ""));
        // Android requires the set returned by getStringSet not to be modified, so setmRoutes
        // is given a copy.
        vpnInitParams.setmRoutes(new HashSet<>(sp.getStringSet("mRoutes" + SUFFIX, new HashSet<>())));
        return vpnInitParams;
    }

    /**
     * Checks sp again, so a call when it is already set changes nothing.
     */
    private static void init(Context context) {
        if (sp == null) {
            sp = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    public static void storeVPNInitParams(Context context, VPNInitParams vpnInitParams) {
        if (sp == null) {
            init(context);
        }

        // Returns before any write, including the timestamp, though sp has already been set up by
        // this point.
        if (vpnInitParams == null) {
            Log.e(TAG, "storeVPNInitParams() called with: context = [" + context + "], vpnInitParams = null");
            return;
        }

        // Each field is written with its own edit and apply, so the values are not saved as one
        // batch; a null field removes its key, and the next load then returns "" for it.
        sp.edit().putString("appAccessToken" + SUFFIX, vpnInitParams.getAppAccessToken()).apply();
        sp.edit().putString("userID" + SUFFIX, vpnInitParams.getUserID()).apply();
        sp.edit().putString("userName" + SUFFIX, vpnInitParams.getUserName()).apply();
        sp.edit().putString("refreshToken" + SUFFIX, vpnInitParams.getRefreshToken()).apply();
        sp.edit().putString("idToken" + SUFFIX, vpnInitParams.getIdToken()).apply();
        sp.edit().putString("deviceId" + SUFFIX, vpnInitParams.getDeviceId()).apply();
        sp.edit().putStringSet("mRoutes" + SUFFIX, vpnInitParams.getmRoutes()).apply();
        // Stored under a key without the suffix, in milliseconds since the epoch, on every store
        // that passes the null check.
        sp.edit().putLong("idtoken_update_time", System.currentTimeMillis()).apply();
    }

    /**
     * app access token
     */
    public String getAppAccessToken() {
        return appAccessToken;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * id_token
     */
    public String getIdToken() {
        return idToken;
    }

    /**
     * 刷新授权的refresh_token
     */
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * userid
     */
    public String getUserID() {
        return userID;
    }

    /**
     * 用户对应的用户名
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Returns the held set itself, so changes made through it show up in this instance.
     */
    public Set<String> getmRoutes() {
        return mRoutes;
    }

    public void setAppAccessToken(String appAccessToken) {
        this.appAccessToken = appAccessToken;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setmRoutes(Set<String> mRoutes) {
        this.mRoutes = mRoutes;
    }

    @Override
    public String toString() {
        return "VPNInitParams{" +
                "appAccessToken='" + appAccessToken + '\'' +
                ", userID='" + userID + '\'' +
                ", userName='" + userName + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", idToken='" + idToken + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", mRoutes=" + mRoutes +
                '}';
    }
}
