/*
 * Process-wide entry point built around a lazily created singleton that holds the Context. Its
 * chained setters persist connection and key settings through ConfigReader under fixed keys. The
 * other methods build one-shot handler objects (knock, auth, app token, client init) with that
 * context and start them, decode the route list carried in an ID token's payload, and start or
 * stop the local VPN service. setContext must run before any setter or handler method, because
 * each one reads the context field at call time.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.text.TextUtils;
import android.util.Base64;

import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.service.AppTokenService;
import com.meltera.idaas.sdp.service.FirstKnockDoorService;
import com.meltera.idaas.sdp.service.RouteListService;
import com.meltera.idaas.sdp.service.UserAuthService;
import com.meltera.idaas.sdp.service.busincess.vpn.LocalVPNService;
import com.meltera.idaas.sdp.service.busincess.vpn.SDPCallback;
import com.meltera.idaas.sdp.service.busincess.vpn.SDPVpnManager;
import com.meltera.idaas.sdp.utils.LogType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdpManager {

    public static final String TAG = "taf";

    /**
     * volatile, so a context set on one thread is seen by work that runs later on another, such as
     * the task posted by connectAsync.
     */
    public volatile Context context;

    public volatile static SdpManager instance;
    public volatile static long timeoutMillis = 30L * 1000;

    /**
     * Double-checked locking: the unsynchronized read returns an existing instance cheaply, and
     * the second check inside the lock keeps two racing threads from each creating one; volatile
     * on instance makes the finished object visible to the fast path.
     */
    public static SdpManager getInstance() {
        if (instance != null) {
            return instance;
        }

        synchronized (SdpManager.class) {
            if (instance != null) {
                return instance;
            }

            instance = new SdpManager();
            return instance;

        }
    }

    private SdpManager() {
    }

    /**
     * Static accessor that reads the same field as getContext.
     */
    public static Context contextOf(SdpManager manager) {
        return manager.context;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Each setter writes its value under its own fixed key and returns this so calls can be
     * chained; each uses whatever context is current at the time.
     */
    public SdpManager setNetworkType(String networkType) throws Exception {
        ConfigReader.putString(context, "spa_communication_networktype_jzyt_sdp_sdk", networkType);
        return this;
    }

    public SdpManager setMacAddr(String macAddr) throws Exception {
        ConfigReader.putString(context, "spa_communication_macaddr_jzyt_sdp_sdk", macAddr);
        return this;
    }

    public SdpManager setDevName(String devName) throws Exception {
        ConfigReader.putString(context, "spa_communication_devname_jzyt_sdp_sdk", devName);
        return this;
    }

    public SdpManager setSpaCommunicationPort(String spaCommunicationPort) {
        ConfigReader.putString(context, "spa_communication_port_jzyt_sdp_sdk", spaCommunicationPort);
        return this;
    }

    public SdpManager setSpaCommunicationSecureSoftware(String spaCommunicationSecureSoftware) {
        ConfigReader.putString(context, "spa_communication_securesoftware_jzyt_sdp_sdk", spaCommunicationSecureSoftware);
        return this;
    }

    public SdpManager setSpaInit(String spaInit) throws Exception {
        ConfigReader.putString(context, "spa_communication_init_jzyt_sdp_sdk", spaInit);
        return this;
    }

    public SdpManager setServerKey(String serverKey) throws Exception {
        ConfigReader.putString(context, "sdp_server_key_jzyt_sdp_sdk", serverKey);
        return this;
    }


    public SdpManager setServerKeyString(String serverKeyString) throws Exception {
        ConfigReader.putString(context, "sdp_server_key_string_jzyt_sdp_sdk", serverKeyString);
        return this;
    }

    public SdpManager setProtocolType(int sdpProtocolType) {
        ConfigReader.putInt(context, "sdp_protocol_type_agent_jzyt_sdp_sdk", sdpProtocolType);
        return this;
    }

    public SdpManager setServerAlg(String serverAlg) throws Exception {
        ConfigReader.putString(context, "sdp_server_alg_jzyt_sdp_sdk", serverAlg);
        return this;
    }

    public SdpManager setServerSignalPort(String serverSignalPort) throws Exception {
        ConfigReader.putString(context, "sdp_server_signal_port_jzyt_sdp_sdk", serverSignalPort);
        return this;
    }

    public SdpManager setServerTenantId(String serverTenantId) throws Exception {
        ConfigReader.putString(context, "sdp_server_tenant_id_jzyt_sdp_sdk", serverTenantId);
        return this;
    }

    public SdpManager setServerInterval(String serverInterval) throws Exception {
        ConfigReader.putString(context, "sdp_server_interval_jzyt_sdp_sdk", serverInterval);
        return this;
    }

    public SdpManager setServerOs(String serverOs) throws Exception {
        ConfigReader.putString(context, "sdp_server_os_jzyt_sdp_sdk", serverOs);
        return this;
    }

    public SdpManager setServerOsVersion(String serverOsVersion) throws Exception {
        ConfigReader.putString(context, "sdp_server_osversion_jzyt_sdp_sdk", serverOsVersion);
        return this;
    }

    public SdpManager setServerPort(String serverPort) throws Exception {
        ConfigReader.putString(context, "sdp_server_port_jzyt_sdp_sdk", serverPort);
        return this;
    }

    /**
     * Unlike the other setters, this one checks context and returns null instead of this when none
     * is set, so a chain through it must check the result.
     */
    public SdpManager setServerIp(String serverIp) {
        if (context == null) {
            return null;
        }
        ConfigReader.putString(context, "sdp_server_ip_jzyt_sdp_sdk", serverIp);
        return this;
    }

    /**
     * Reads back the key that setServerIp writes.
     */
    public String getServerIp() {
        return ConfigReader.getString(context, "sdp_server_ip_jzyt_sdp_sdk");
    }

    public SdpManager setServerPrikey(String serverPrikey) throws Exception {
        ConfigReader.putString(context, "sdp_server_prikey_jzyt_sdp_sdk", serverPrikey);
        return this;
    }

    public SdpManager setServerPubkey(String serverPubkey) throws Exception {
        ConfigReader.putString(context, "sdp_server_pubkey_jzyt_sdp_sdk", serverPubkey);
        return this;
    }

    public SdpManager setIdToken(String idToken) throws Exception {
        // The ID token is stored through saveIdToken, which, unlike the other setters, takes no
        // context.
        ConfigReader.saveIdToken(idToken);
        return this;
    }

    public void reportLog(LogType.BaseCode loginCode, OnServiceCallback callback) {
        new ClientInitHandler(context, loginCode, callback).requestClientInit();
    }

    public void connectAsync(final String tenantId, final String userId, final String umId, final LogType.BaseCode loginCode, final FirstKnockDoorService callback) {
        // The knocker is built inside the posted task, so getContext is read when the task runs,
        // not when connectAsync is called.
        MainThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                SdpFirstKnocker sdpFirstKnocker = new SdpFirstKnocker(getContext(), tenantId, userId, umId, loginCode, callback);
                sdpFirstKnocker.doFirstKnock();
            }
        });

    }

    public void authenticateUserName(String userId, String userName, String processId, UserAuthService callback) {
        IdTokenRefresher idTokenRefresher = new IdTokenRefresher(context, userId, userName, processId, callback);

        Logger3.info(TAG, "userNameAuth V2");
        idTokenRefresher.refreshIdToken();
    }

    public void knockDoor(OnServiceCallback sdpCallback) {
        new HealthCheckHandler(context, sdpCallback).checkHealth();
    }

    public void requestAppToken(String idToken, AppTokenService appTokenService) {
        new AppTokenTask(context, idToken, appTokenService).execute();
    }


    /**
     * Reads the route list from the middle segment of a three-part, dot-separated ID token and
     * reports once through routeListService. An empty, malformed or non-Base64 token gives onFail
     * with IDTOKEN_ERROR. A payload without the list, or with JSON that fails to parse, gives
     * onFail with code 1. Otherwise it calls onSuccess with the unique IPs and a per-app address
     * list.
     */
    public void parseRouteList(String idToken, RouteListService routeListService) {
        List<String> allIpList = new ArrayList<String>();
        HashSet<String> ipsSkipSet = new HashSet<String>();
        String payload = "";
        if (TextUtils.isEmpty(idToken) || idToken.length() == 0) {
            Logger3.error(TAG, "idToken is null");
            routeListService.onFail("IDTOKEN_ERROR", "\u7528\u6237token\u9519\u8bef");
            return;
        }

        // String.split drops trailing empty strings, so a token like a.b. yields two parts and
        // fails here.
        String[] splitParts = idToken.split("\\.");
        if (splitParts.length != 3) {
            Logger3.error(TAG, "idToken must have 3 part");
            routeListService.onFail("IDTOKEN_ERROR", "\u7528\u6237token\u9519\u8bef");
            return;
        }
        String payloadText = splitParts[1];

        // flag 8 is Base64.URL_SAFE
        try {
            payload = new String(Base64.decode(payloadText, 8));
        } catch (IllegalArgumentException e) {
            Logger3.error(TAG, "idToken payload is not valid base64");
            routeListService.onFail("IDTOKEN_ERROR", "\u7528\u6237token\u9519\u8bef");
            return;
        }
        // The substring test fails fast with code "1" before any JSON parsing.
        if (TextUtils.isEmpty(payload) || !payload.contains("sdpAppAddressList")) {
            routeListService.onFail("1", "sdpAppAddressList没有找到");
            return;
        }
        try {
            Logger3.debug(TAG, null, payload);
            JSONObject jsonObject = new JSONObject(payload);
            JSONArray sdpAppAddressList = jsonObject.getJSONArray("sdpAppAddressList");
            Map<String, List<String>> appMap = new HashMap<String, List<String>>();
            for (int i = 0; i < sdpAppAddressList.length(); i++) {

                JSONObject addressObject = sdpAppAddressList.getJSONObject(i);
                JSONArray addressList = addressObject.getJSONArray("addressList");
                String appId = addressObject.getString("appId");
                List<String> appIpList = new ArrayList<String>();

                for (int index = 0; index < addressList.length(); index++) {
                    JSONObject appIpJson = addressList.getJSONObject(index);
                    String ip = appIpJson.getString("ip");
                    String skipIp = ip;
                    String port = appIpJson.getString("port");
                    String protocol = appIpJson.getString("protocol");

                    // ipsSkipSet removes repeats across all apps, and allIpList keeps the order in
                    // which each IP is first seen.
                    if (!ipsSkipSet.contains(skipIp)) {
                        allIpList.add(ip);
                        ipsSkipSet.add(skipIp);
                    }
                    String desc = ip + ":" + port + ":" + protocol;
                    appIpList.add(desc);
                }

                // A repeated appId replaces the earlier list. An empty sdpAppAddressList still
                // reaches onSuccess, with an empty list and an empty map.
                appMap.put(appId, appIpList);

            }

            routeListService.onSuccess(allIpList, appMap);
        } catch (JSONException jsonException) {
            Logger3.error(TAG, "onSuccess() called with: JSONException e = [" + jsonException + "]");
            routeListService.onFail("1", jsonException.getLocalizedMessage());
        }
    }

    /**
     * 启动VPN隧道
     */
    public void startVpn(final OnServiceCallback callback) {
        // The callback lives in a static field of LocalVPNService, so each call replaces the one
        // set by the previous call for all later results.
        LocalVPNService.sdpCallback = new SDPCallback() {
            @Override
            public void onFail(String error, String desc) {
                callback.onFail(error, desc);
            }

            @Override
            public void onSuccess(String desc) {
                callback.onSuccess(desc);
            }
        };
        SDPVpnManager.getInstance().startVpn();
    }


    /**
     * 停止 VPN 隧道.
     */
    public void stopVpn() {
        // The interface is closed only while the VPN thread exists and is alive, before the
        // service itself is stopped.
        if (LocalVPNService.vpnThread != null) {
            if (LocalVPNService.vpnThread.isAlive()) {
                LocalVPNService.closeInterface();
            }
        }
        Intent stopService = new Intent(context, LocalVPNService.class);
        context.stopService(stopService);
        // VpnService.prepare returns null when the app already holds VPN consent, so the second
        // stopService runs only without that consent.
        Intent prepareIntent = VpnService.prepare(context);
        if (prepareIntent != null) {
            context.stopService(prepareIntent);
        }
    }

    public static boolean isVpnRunning() {
        // Counts as running only if the service has not been revoked and also reports that it is
        // running.
        return !LocalVPNService.revoked && LocalVPNService.isRunning();
    }

    public void authenticateUser(String recourceCode, String corpId, String userName, String userId, String idToken, String deviceId, String appSecret, String processId, UserAuthService callback) {
        UserAuthTokenHandler userAuthTokenHandler = new UserAuthTokenHandler(context, recourceCode, corpId, userName, userId, idToken, deviceId, appSecret, processId, callback);

        Logger3.info(TAG, "userNameAuth V2");
        // A non-empty userName takes the loadAppToken path; a null or empty one goes straight to
        // requestAuthToken.
        if (userName != null && userName.length() > 0) {
            userAuthTokenHandler.loadAppToken();
        } else {
            userAuthTokenHandler.requestAuthToken();
        }
    }

    public void initClient() throws Exception {
        LogType.LoginCode loginCode = LogType.LoginCode.client_init;
        // Unlike reportLog, this builds the handler with the client_init code and no callback,
        // then asks for the refresh interval instead of a client init request.
        ClientInitHandler clientInitHandler = new ClientInitHandler(context, loginCode);
        clientInitHandler.requestRefreshInterval();
    }

}
