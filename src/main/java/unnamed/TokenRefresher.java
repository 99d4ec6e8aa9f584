/*
 * Refreshes the VPN session's tokens using the refresh token stored in VPNInitParams, and applies
 * any change in the user's app access. refreshToken starts attempt 0. An authentication failure
 * posts a RetryTask on a shared handler thread three seconds later, with the attempt raised by
 * one, until MAX_RETRY is reached. A successful authentication starts a knock connection and a
 * route-list request. RouteListCallback stores new parameters and restarts the VPN only when the
 * app address map differs from the one held in VpnSessionManager, and results reach the user
 * through notifyStatus.
 */
package unnamed;

import android.os.Build.VERSION_CODES;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.RequiresApi;

import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.service.FirstKnockDoorService;
import com.meltera.idaas.sdp.service.RouteListService;
import com.meltera.idaas.sdp.service.UserAuthService;
import com.meltera.idaas.sdp.service.busincess.vpn.LocalVPNService;
import com.meltera.idaas.sdp.service.busincess.vpn.SDPVpnManager;
import com.meltera.idaas.sdp.service.domain.VPNInitParams;
import com.meltera.idaas.sdp.utils.LogType;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

@RequiresApi(api = VERSION_CODES.LOLLIPOP)
public class TokenRefresher {
    public static final String TAG = "yte";

    /**
     * Attempts are numbered from 0, so a value of 3 allows at most three authentication requests
     * per refreshToken call.
     */
    public static int MAX_RETRY = 3;

    public static String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public String appId;
    public String deviceId;
    public String userName;
    public LogType.BaseCode logType;

    public TokenRefresher(String appId, String deviceId, String userName, LogType.BaseCode logType) {
        this.appId = appId;
        this.deviceId = deviceId;
        this.userName = userName;
        this.logType = logType;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static accessors that the nested callbacks use to read this instance's fields.
     */
    public static String getDeviceId(TokenRefresher tokenRefresher) {
        return tokenRefresher.deviceId;
    }

    public static LogType.BaseCode getLogType(TokenRefresher tokenRefresher) {
        return tokenRefresher.logType;
    }

    public static String getUserName(TokenRefresher tokenRefresher) {
        return tokenRefresher.userName;
    }

    public void refreshToken() {
        Logger3.warn(TAG, "正在刷新Token");
        refreshWithRetry(0);
    }

    public final void refreshWithRetry(int i) {
        // Checked again on every retry, so a VPN that stops between attempts ends the chain.
        if (!LocalVPNService.isRunning()) {
            Logger3.warn(TAG, "VPN不在运行，不能进行Token刷新");
            return;
        }
        // Example with MAX_RETRY 3: attempts 0, 1 and 2 each authenticate. A third failure
        // schedules attempt 3, which only logs and stops.
        if (i >= MAX_RETRY) {
            Logger3.info(TAG, "重试次数" + i + "最大次数" + MAX_RETRY);
            return;
        }
        VPNInitParams vpnInitParams = VPNInitParams.getVPNInitParams(SdpManager.getInstance().getContext());
        // Without stored parameters there is no refresh token to send, so the refresh ends here
        // with only a log message.
        if (vpnInitParams == null) {
            Logger3.warn(TAG, "无法获取RefreshToken");
            return;
        }
        String refreshToken = vpnInitParams.getRefreshToken();
        // The callback carries the attempt number so that a failure can schedule the next one.
        SdpManager.getInstance().authenticateUserName(refreshToken, appId, deviceId, new AuthCallback(this, i));
    }

    /**
     * The text sent is title, then msg, then ~ and the current time in DATE_FORMAT. Nothing is
     * sent when no notify callback is registered.
     */
    public static void notifyStatus(boolean success, String title, String msg){
        if(VpnSessionManager.notifyCallback != null){
            String format = new SimpleDateFormat(DATE_FORMAT).format(new Date());
            VpnSessionManager.notifyCallback.onMessage("SDP_NOTIFY_INFO",(title + msg + "~" + format));
        }
    }

    public static void retryRefresh(TokenRefresher tokenRefresher, int i) {
        tokenRefresher.refreshWithRetry(i);
    }

    /**
     * Handles the authentication reply for one attempt; its attempt field is what RetryTask
     * increments.
     */
    public static class AuthCallback implements UserAuthService {

        public final TokenRefresher tokenRefresher;

        public final int attempt;

        public AuthCallback(TokenRefresher tokenRefresher, int attempt) {
            this.tokenRefresher = tokenRefresher;
            this.attempt = attempt;
        }

        @Override
        public void onSuccess(String data) {
            Logger3.info(TAG, "用户授权成功");
            try {
                // getString throws JSONException for a missing key, which the catch below reports.
                // The checks that follow reject keys that are present but empty.
                JSONObject object = new JSONObject(data);
                String accessToken = object.getString("access_token");
                String idToken = object.getString("id_token");
                String refreshToken = object.getString("refresh_token");
                if (accessToken == null || accessToken.length() == 0) {
                    Logger3.warn(TAG, "access_token is null");
                    VpnSessionManager.openCallback.onFail("LOAD_IDTOKEN_ERROR", "access_token is null");
                    return;
                }
                if (idToken == null || idToken.length() == 0) {
                    Logger3.warn(TAG, "id_token is null");
                    VpnSessionManager.openCallback.onFail("LOAD_IDTOKEN_ERROR", "id_token is null");
                    return;
                }
                if (refreshToken == null || refreshToken.length() == 0) {
                    Logger3.warn(TAG, "refresh_token is null");
                    VpnSessionManager.openCallback.onFail("LOAD_IDTOKEN_ERROR", "refresh_token is null");
                    return;
                }
                // The knock and the route-list request are started back to back. The route-list
                // result does not wait for the knock, whose callback only logs.
                SdpManager.getInstance().connectAsync(TokenRefresher.getDeviceId(tokenRefresher), VpnSessionManager.userId, VpnSessionManager.userName, TokenRefresher.getLogType(tokenRefresher), new KnockCallback(this));
                SdpManager.getInstance().parseRouteList(idToken, new RouteListCallback(this, idToken, refreshToken, accessToken));
            } catch (JSONException e) {
                Logger3.warn(TAG, "loadAppToken is JSONException ,e = [" + e + "]");
                // A malformed reply is reported to the user and is not retried.
                notifyStatus(false, "更新权限失败", TokenRefresher.getUserName(this.tokenRefresher));
            }

        }

        @Override
        public void onFail(String errorCode, String errors) {
            notifyStatus(false, "更新权限失败，" + errors, TokenRefresher.getUserName(this.tokenRefresher));
            HandlerThread handlerThread = HandlerThreadProvider.getInstance().getHandlerThread();
            Looper looper = handlerThread.getLooper();
            // HandlerThread.getLooper returns null when the thread is not alive. The retry is then
            // dropped and the failure reported.
            if (looper == null) {
                String tag = getTag();
                Logger3.debug(tag, "handlerThread getLooper is null");
                notifyStatus(false, "更新权限失败", "handlerThread getLooper is null");
                return;
            }
            Handler handler = new Handler(looper);
            // The delay is in milliseconds, so the next attempt runs three seconds later on the
            // handler thread rather than on the caller's thread.
            handler.postDelayed(new RetryTask(this), 3000);
        }
    }

    public static class KnockCallback implements FirstKnockDoorService {

        public final AuthCallback authCallback;


        public KnockCallback(AuthCallback authCallback) {
            this.authCallback = authCallback;
        }

        @Override
        public void onSuccess(String s) {
            Logger3.debug(getTag(), "refreshIdtoken Knock success");
        }

        @Override
        public void onFail(String errorCode, String errors) {
            Logger3.error(TAG, TokenRefresher.getLogType(authCallback.tokenRefresher), "refreshIdtoken Knock error ,errorCode = [" + errorCode + "], errors = [" + errors + "]", null);
        }
    }

    public static class RouteListCallback implements RouteListService {

        public final AuthCallback authCallback;

        public final String idToken;

        public final String refreshToken;

        public final String appAccessToken;

        public RouteListCallback(AuthCallback authCallback, String idToken, String refreshToken, String appAccessToken) {
            this.authCallback = authCallback;
            this.idToken = idToken;
            this.refreshToken = refreshToken;
            this.appAccessToken = appAccessToken;
        }

        @Override
        public void onSuccess(List<String> routeList, Map<String, List<String>> allAppAddress) {
            Logger3.debug(TAG, "loadRouteList routeList size " + routeList.size());
            // Only a changed app address map triggers the update. An equal map leaves the stored
            // tokens and routes as they were and just reports no change.
            if (!MapCompareUtils.isEqual(VpnSessionManager.sdpAppAddresses, allAppAddress)) {
                VpnSessionManager.sdpAppAddresses = allAppAddress;
                RouteHolder.firstDomain = DomainSignUtils.firstValidDomain(routeList);
                RouteHolder.validDomains = DomainSignUtils.validDomains(routeList);
                Logger3.info(TAG, "findOneDomain " + RouteHolder.firstDomain);

                // The new tokens and routes are persisted, so the next refreshWithRetry reads this
                // refresh token.
                VPNInitParams vpnInitParams = new VPNInitParams();
                vpnInitParams.setDeviceId(TokenRefresher.getDeviceId(this.authCallback.tokenRefresher));
                vpnInitParams.setIdToken(this.idToken);
                vpnInitParams.setRefreshToken(this.refreshToken);
                vpnInitParams.setUserID(VpnSessionManager.userId);
                vpnInitParams.setUserName(VpnSessionManager.userName);
                vpnInitParams.setAppAccessToken(this.appAccessToken);
                // The set drops duplicate routes before they are stored.
                HashSet<String> hashSet = new HashSet<>();
                hashSet.addAll(routeList);
                vpnInitParams.setmRoutes(hashSet);
                VPNInitParams.storeVPNInitParams(SdpManager.getInstance().getContext(), vpnInitParams);
                SDPVpnManager.getInstance().setRouteList(routeList);
                SDPVpnManager.getInstance().setIdToken(this.idToken);
                // Restarts the VPN after the routes and token are updated; the outcome is reported
                // through PermissionUpdateCallback.
                VpnSessionManager.restartVpnWithRequestCode(new PermissionUpdateCallback(this), 14);
            } else {
                notifyStatus(true, "权限没有变更", TokenRefresher.getUserName(this.authCallback.tokenRefresher));
                Logger3.info(TAG, "权限没有变更");
            }
        }

        @Override
        public void onFail(String errorCode, String errors) {
            Logger3.warn(TAG, "loadRouteList onFail =errorCode = [" + errorCode + "], errors = [" + errors + "]");
            // A route-list failure goes to the open callback and is not retried.
            VpnSessionManager.openCallback.onFail("LOAD_IDTOKEN_ERROR", "获取IDTOKEN失败");
        }
    }

    public static class PermissionUpdateCallback implements OnServiceCallback {

        public final RouteListCallback routeListCallback;

        public PermissionUpdateCallback(RouteListCallback routeListCallback) {
            this.routeListCallback = routeListCallback;
        }

        @Override
        public void onSuccess(String s) {
            Logger3.info(TokenRefresher.getTag(), "更新权限成功");
            notifyStatus(true, "更新权限成功", TokenRefresher.getUserName(this.routeListCallback.authCallback.tokenRefresher));
        }

        @Override
        public void onFail(String errorCode, String errors) {
            Logger3.info(TokenRefresher.getTag(), "更新权限失败");
            notifyStatus(false, "更新权限失败", TokenRefresher.getUserName(this.routeListCallback.authCallback.tokenRefresher));
        }
    }

    /**
     * Runs on the handler thread and calls refreshWithRetry with the next attempt number, which
     * repeats the VPN-running and retry-cap checks.
     */
    public static class RetryTask implements Runnable {

        public final AuthCallback authCallback;

        public RetryTask(AuthCallback authCallback) {
            this.authCallback = authCallback;
        }

        @Override
        public void run() {
            TokenRefresher.retryRefresh(this.authCallback.tokenRefresher, this.authCallback.attempt + 1);
        }
    }
}
