/*
 * Process-wide holder of the session values needed to start the VPN, and the place that starts it.
 * Setters on the lazily created singleton write static fields and return the instance for
 * chaining, and LocalVPNService.setupVpn reads routeList directly. startVpn merges these fields
 * with values read from SdpPreferences into a map, encodes it as one JSON string and sends it to
 * LocalVPNService as the startSocksJson extra, which is then passed to the native engine. Context,
 * tokens, ids and routeList must therefore be set before startVpn is called.
 */
package com.meltera.idaas.sdp.service.busincess.vpn;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger3;
import unnamed.SdpPreferences;

public class SDPVpnManager {

    /**
     * Created by the first getInstance call and never reassigned afterwards.
     */
    public volatile static SDPVpnManager instance;

    /**
     * Defaults to CONVERTER_T2S from the static block; setConverterType replaces it for the whole
     * process.
     */
    public static ConverterType converterType;
    /**
     * Used by startVpn both for SdpPreferences reads and to start the service, so it must be set
     * before that call.
     */
    public static Context context;
    public static volatile String accessToken;
    public static volatile String clientVersion;
    public static volatile String deviceId;
    public static volatile String idToken;
    public static volatile String sessionId;
    public static volatile String refreshToken;
    /**
     * Read by LocalVPNService.setupVpn; a null list makes the VPN start fail with
     * SDK_INTERNAL_ERROR.
     */
    public static volatile List<String> routeList;
    public static volatile String userId;
    public static volatile String userName;

    static {
        converterType = ConverterType.CONVERTER_T2S;
    }

    private SDPVpnManager() {
    }

    /**
     * Every setter writes a static field through this, so the value is shared process-wide and the
     * latest call wins.
     */
    public SDPVpnManager setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public SDPVpnManager setContext(Context context) {
        this.context = context;
        return this;
    }

    public SDPVpnManager setConverterType(ConverterType converterType) {
        this.converterType = converterType;
        return this;
    }

    public SDPVpnManager setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public SDPVpnManager setIdToken(String idToken) {
        this.idToken = idToken;
        return this;
    }

    public SDPVpnManager setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public SDPVpnManager setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
        return this;
    }

    public SDPVpnManager setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        return this;
    }

    public SDPVpnManager setRouteList(List<String> routeList) {
        this.routeList = routeList;
        return this;
    }

    public SDPVpnManager setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public SDPVpnManager setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public enum ConverterType {
        CONVERTER_T2S, CONVERTER_DEFAULT
    }


    public static SDPVpnManager getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (SDPVpnManager.class) {
            // Checked again under the class lock so concurrent first calls create only one
            // instance.
            if (instance != null) {
                return instance;
            }
            instance = new SDPVpnManager();
        }
        return instance;
    }

    /**
     * Keeps value types, unlike the string-map version in MyBaseHttpHandler, so protocolMode and
     * authMode stay JSON numbers; a JSONException yields null.
     */
    public String encodeParameters(Map<String, Object> params) {
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            Logger3.error("SDPVpnManager", "encodeParameters: JSONException:" + e);
            return null;
        }

    }


    public void startVpn() {

        Map<String, Object> startJsonMap = new HashMap<>();
        startJsonMap.put("accessToken", accessToken);
        startJsonMap.put("idToken", idToken);
        startJsonMap.put("serverAddr", SdpPreferences.getString(context, "sdp_server_ip_jzyt_sdp_sdk"));
        startJsonMap.put("serverPort", SdpPreferences.getString(context, "sdp_server_port_jzyt_sdp_sdk"));
        startJsonMap.put("proxyPort", SdpPreferences.getString(context, "spa_communication_port_jzyt_sdp_sdk"));
        startJsonMap.put("refreshToken", refreshToken);
        startJsonMap.put("userID", userId);
        startJsonMap.put("userName", userName);
        startJsonMap.put("refreshUrl", "");
        startJsonMap.put("clientId", SdpPreferences.getString(context, "client_id_jzyt_sdp_sdk"));
        startJsonMap.put("clientSecret", SdpPreferences.getString(context, "client_secret_jzyt_sdp_sdk"));
        startJsonMap.put("deviceId", deviceId);
        startJsonMap.put("traceid", SdpPreferences.generateTraceId());
        startJsonMap.put("os", "Android");
        startJsonMap.put("idpURL", SdpPreferences.getString(context, "app_token_exchange_addr_jzyt_sdp_sdk"));

        String agent = SdpPreferences.getString(context, "agent_jzyt_sdp_sdk");
        // The agent preference is parsed as an integer: "2" gives protocolMode 2, while a missing,
        // empty or non-numeric value leaves 0.
        int protocolMode = 0;
        if (!TextUtils.isEmpty(agent) && !agent.equals("")) {
            try {
                protocolMode = Integer.valueOf(agent);
            } catch (Exception e) {
            }
        }
        startJsonMap.put("protocolMode", protocolMode);
        startJsonMap.put("authMode", 1);
        startJsonMap.put("tenantid", SdpPreferences.getString(context, "sdp_server_tenant_id_jzyt_sdp_sdk"));
        startJsonMap.put("keyString", SdpPreferences.getString(context, "sdp_server_key_string_jzyt_sdp_sdk"));

        // If encoding fails this is null, and onStartCommand then reports startSocksJson is null
        // instead of starting.
        String startSocksJson = encodeParameters(startJsonMap);

        //启动VPN
        Intent intent = new Intent(context, LocalVPNService.class);
        intent.putExtra("startSocksJson", startSocksJson);
        // startService returns before the VPN is set up; the outcome arrives later through
        // LocalVPNService.sdpCallback.
        context.startService(intent);

    }
}
