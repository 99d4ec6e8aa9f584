/*
 * Static session controller. initVPN decodes the activation parameter into SdpManager settings and
 * sets initialized, which most entry points check first. openVPN stores the user identity,
 * activity and callbacks in volatile static fields. requestPermissions then starts a chain through
 * SdkStartCallback, the knock and client-init retry classes and authenticateUser, which fetches
 * tokens and routes, stores VPNInitParams and asks for VPN consent with request code 10. Activity
 * results passed to handleActivityResult are routed by request code to the stored open, resume or
 * restart callback. resumeVPN2, restartVpnWithRequestCode, restartVPN2 and closeVPN reuse this
 * shared state.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.meltera.idaas.sdp.broadcast.AlarmBroadcastReceiver;
import com.meltera.idaas.sdp.iservice.LogService;
import com.meltera.idaas.sdp.iservice.OnNotifyCallback;
import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.iservice.SdpActivity;
import com.meltera.idaas.sdp.permission.PermissionActivity;
import com.meltera.idaas.sdp.service.FirstKnockDoorService;
import com.meltera.idaas.sdp.service.RouteListService;
import com.meltera.idaas.sdp.service.UserAuthService;
import com.meltera.idaas.sdp.service.busincess.vpn.LocalVPNService;
import com.meltera.idaas.sdp.service.busincess.vpn.SDPCallback;
import com.meltera.idaas.sdp.service.busincess.vpn.SDPVpnManager;
import com.meltera.idaas.sdp.service.domain.VPNInitParams;
import com.meltera.idaas.sdp.utils.DeviceDnsUtils;
import com.meltera.idaas.sdp.utils.LogType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdp.Sdp;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class VpnSessionManager {
    /**
     * Tag for every log call in this class; the other classes read it through getLogTag.
     */
    public static final String logTag = "i38";
    /**
     * Raw activation string, stored as given even when parsing later fails; diagnosis echoes it
     * back.
     */
    public static volatile String initParam;
    public static volatile OnNotifyCallback notifyCallback;
    /**
     * Set by openVPN. It is read when the consent result for request code 10 arrives and when the
     * started VPN reports back through LocalVPNService.sdpCallback.
     */
    public static volatile OnServiceCallback openCallback;
    /**
     * Set by each resumeVPN2 call that passes the 100 ms repeat check; handleActivityResult
     * reports request codes 11 and 12 to it.
     */
    public static volatile OnServiceCallback resumeCallback;
    /**
     * Set by restartVpnWithRequestCode; handleActivityResult reports request code 13 to it.
     */
    public static volatile OnServiceCallback restartCallback;
    public static volatile SdpActivity resumeActivity;
    /**
     * Activity saved by openVPN. It launches the permission screen and the consent screens in
     * authenticateUser and restartVpnWithRequestCode, and restartVPN2 refuses to run while it is
     * null.
     */
    public static volatile SdpActivity activity;

    /**
     * Read from the knockOnly option in initVPN and kept unchanged when options is null. When
     * true, authenticateUser reports success right after the second knock and skips routes and the
     * VPN start; restartVPN2 clears it.
     */
    public static volatile boolean knockOnly;
    /*****安全认证***/
    public static volatile boolean authSuccess = false;
    /**
     * userName and userId are replaced by display_name and user_name from the authentication
     * response. Later knocks send these values, and userId stays null until that response arrives.
     */
    public static volatile String userName;
    public static volatile String staffId;
    public static volatile String corpId;
    public static volatile String userId;
    public static volatile String extraParam1;
    public static volatile String extraParam2;
    /**
     * Application address map from the last successful route-list load; diagnosis includes it when
     * it is non-null.
     */
    public static Map<String, List<String>> sdpAppAddresses;
    /**
     * While true, openVPN refuses to start and no consent screen is launched. closeVPN,
     * restartVPN2 and resumeVPN2 clear it.
     */
    public static volatile boolean vpnPaused;
    /**
     * True only after initVPN has parsed the activation string completely; every call to initVPN
     * resets it first.
     */
    public static volatile boolean initialized = false;

    /**
     * SimpleDateFormat pattern for the two timestamps in diagnosis.
     */
    public static String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Epoch milliseconds of the last resumeVPN2 call that passed the 100 ms repeat check; null
     * until the first such call.
     */
    public static volatile Long pauseTime;

    /***
     * 关闭VPN通道
     * */
    public static boolean closeVPN() {
        Logger3.event(logTag, LogType.LogoutCode.sdk_call_logout, "closeVPN");
        // Returns false without touching anything when initVPN has not succeeded.
        if (!initialized) {
            return false;
        }
        Logger3.event(logTag, LogType.LogoutCode.close_sdp, "stop network test");
        NetworkHealthChecker.getInstance().stopCheck();
        Logger3.event(logTag, LogType.LogoutCode.close_sdp, "unRegisterNetwork");
        // After this, network changes no longer trigger knocks or DNS refreshes.
        unregisterNetwork(SdpManager.getInstance().getContext());
        Logger3.event(logTag, LogType.LogoutCode.close_sdp, "cancelAlarmTimer");
        AlarmScheduler.cancelAlarmTimer(SdpManager.getInstance().getContext());
        Logger3.event(logTag, LogType.LogoutCode.close_sdp, "stop vpn service");
        SdpManager.getInstance().stopVpn();
        vpnPaused = false;
        // restartVpnWithRequestCode and resumeVPN2 treat a null route list as a closed VPN.
        SDPVpnManager.routeList = null;
        return true;
    }

    /**
     * Thin wrapper: registerNetwork returns early once the callback is registered, so repeated
     * calls register only once.
     */
    public static void ensureNetworkRegistered(Context context) {
        registerNetwork(context);
    }

    /**
     * Entry point that the retry callbacks use to run authenticateUser.
     */
    public static void startAuthentication(Context context, OnServiceCallback callback) {
        authenticateUser(context, callback);
    }

    /**
     * Wrapping the callback in ClientInitRetryCallback means a failed client init is retried once,
     * 100 ms later on the given handler, before the caller hears of it.
     */
    public static void initClientWithRetry(Context context, OnServiceCallback callback, Handler handler) {
        SdpManager.getInstance().reportLog(LogType.LoginCode.client_init, new ClientInitRetryCallback(context, callback, handler));
    }

    /**
     * Single client-init attempt with no retry. Success runs authentication; failure reaches the
     * callback as LOAD_CLIENT_INIT_ERROR, and the server code is only logged.
     */
    public static void initClientThenAuthenticate(Context context, OnServiceCallback callback) {
        SdpManager.getInstance().reportLog(LogType.LoginCode.client_init, new OnServiceCallback() {

            @Override
            public void onSuccess(String data) {
                startAuthentication(context, callback);
            }

            @Override
            public void onFail(String code, String err) {
                Logger3.error(logTag, "The last time clientInit error ,errorCode = [" + code + "], errors = [" + err + "]");
                callback.onFail("LOAD_CLIENT_INIT_ERROR", "获取初始化信息失败");

            }
        });
    }

    /**
     * 自动刷新参数
     */

    public static void autoRefreshPermission(String refreshToken) {
        if (!initialized) {
            Logger3.error(logTag, "SDK必须先初始化");
            return;
        }
        // The refresh uses the stored auth parameter, the current device id and the caller's
        // refresh token; the refresh_auto code tags its log events.
        TokenRefresher updater = new TokenRefresher(SdpPreferences.getAuthParam(), DeviceDnsUtils.getDeviceId(SdpManager.getInstance().getContext()), refreshToken, LogType.PermissionRefresh.refresh_auto);
        updater.refreshToken();
    }

    public static void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Returns without calling any callback, so a waiting caller is not notified.
        if (!initialized) {
            Logger3.error(logTag, "resumeVPN faild SDK必须先初始化");
            return;
        }
        Logger3.info(logTag, "onActivityResult called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // 请求码：10 打开VPN，11 恢复VPN，12 恢复时重启，13 重启VPN，14 刷新Token后重启
        if (resultCode != Activity.RESULT_OK) {
            Sdp.stopSPA();
            Logger3.info(logTag, "onActivityResult 用户取消授权");
            if (requestCode == 10) {
                openCallback.onFail("USER_CANCEL_AUTH", "用户取消授权");
            } else if (requestCode == 11) {
                resumeCallback.onFail("USER_CANCEL_AUTH", "用户取消授权");
            } else if (requestCode == 12) {
                resumeCallback.onFail("USER_CANCEL_AUTH", "用户取消授权");
            } else if (requestCode == 13) {
                restartCallback.onFail("USER_CANCEL_AUTH", "用户取消授权");
            } else {
                Logger3.error(logTag, "onActivityResult requestCode error " + requestCode);
            }
            return;
        }
        // With RESULT_OK, code 10 builds and starts the VPN from the stored VPNInitParams. Codes
        // 11 to 13 call startVpn and report to the stored resume or restart callback, and 14 only
        // logs. Other codes, such as 18, fall through with no action.
        if (requestCode == 10) {
            onOpenVpnActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 11) {
            SdpManager.getInstance().startVpn(new OnServiceCallback() {
                @Override
                public void onSuccess(String data) {
                    Logger3.info(logTag, "resumeVPN SDPClient  success");
                    resumeCallback.onSuccess("恢复成功");
                }

                @Override
                public void onFail(String code, String err) {
                    Logger3.error(logTag, "resumeVPN SDPClient faild resultCode  " + code + " " + err);
                    resumeCallback.onFail(code, err);
                }
            });
        } else if (requestCode == 12) {
            SdpManager.getInstance().startVpn(new OnServiceCallback() {
                @Override
                public void onSuccess(String data) {
                    Logger3.info(logTag, "resumeVPN SDPClient  success");
                    resumeCallback.onSuccess("VPN恢复成功");
                }

                @Override
                public void onFail(String code, String err) {
                    Logger3.error(logTag, "resumeVPN SDPClient faild resultCode  " + code + " " + err);
                    resumeCallback.onFail(code, err);
                }
            });
        } else if (requestCode == 13) {
            SdpManager.getInstance().startVpn(new OnServiceCallback() {
                @Override
                public void onSuccess(String data) {
                    Logger3.info(logTag, "VPN_RESTART SDPClient  success");
                    restartCallback.onSuccess("VPN重启成功");
                }

                @Override
                public void onFail(String code, String err) {
                    Logger3.error(logTag, "VPN_RESTART SDPClient faild resultCode  " + code + " " + err);
                    restartCallback.onFail(code, err);
                }
            });
        } else if (requestCode == 14) {
            Logger3.info(logTag, "VPN_REFRESHTOKEN_RESTART resultNot support  success");
        }
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * * 初始化
     *
     * @param initParam   AppCode激活参数
     * @param logInstance 日志回调
     * @param ctx         上下文Context
     * @param options     可选参数：traceId、deviceId、knockOnly
     * @return 初始化是否成功
     */
    public static boolean initVPN(String initParam, LogService logInstance, Context ctx, Map<String, String> options) {
        // The parameter is stored and both flags are cleared before validation. After a failed
        // call, every guarded entry point refuses, and resumeVPN2 returns silently until
        // authentication succeeds again.
        VpnSessionManager.initParam = initParam;
        initialized = false;
        authSuccess = false;
        SdpManager.getInstance().setContext(ctx);

        String idToken = null;
        if (options != null) {
            // The traceId option becomes the id token handed to SdpManager; a missing one is
            // replaced by a generated UUID below.
            idToken = options.get("traceId");
        }
        if (options != null) {
            // Assigned whenever options exist, so an absent deviceId key sets the field to null.
            DeviceDnsUtils.DEVICE_ID = options.get("deviceId");//设备Id
        }
        if (options != null) {
            // parseBoolean gives true only for the text true, in any letter case; null and any
            // other value give false.
            knockOnly = Boolean.parseBoolean(options.get("knockOnly"));
        }
        if (idToken == null) {
            idToken = DomainSignUtils.generateUuid();
        }
        // Installed before the null check, so that failure is already logged through the caller's
        // log service.
        Logger3.setLogService(logInstance);

        if (initParam == null) {
            Logger3.error(logTag, "initVPN initParam is null");
            return false;
        }
        Logger3.info(logTag, "-------------------------------------");
        Logger3.info(logTag, "SDK版本：v3.19.0-m_android_b20230924");
        Logger3.info(logTag, "设备ID：" + DeviceDnsUtils.getDeviceId(ctx));
        Logger3.info(logTag, "设备型号：" + DeviceDnsUtils.getBrandAndModel());
        Logger3.info(logTag, "操作系统：" + DeviceDnsUtils.getOsRelease());
        Logger3.info(logTag, "-------------------------------------");

        // 激活参数中含有密钥，不写入日志
        Logger3.event(logTag, LogType.LoginCode.sdk_call_param, "activeParam length:" + initParam.length());
        try {
            int flg = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            // Decoded as URL-safe Base64 without padding or line wrapping, then parsed as JSON. A
            // decode error or malformed JSON lands in the catch, and initVPN returns false.
            byte[] decodeData = Base64.decode(initParam, flg);
            JSONObject jsonObject = new JSONObject(new String(decodeData));
            // optString yields an empty string for a missing key, so absent server fields are
            // passed on as empty strings instead of failing.
            String ip = jsonObject.optString("agent_server_addr");
            String port = jsonObject.optString("init_port");
            String key = jsonObject.optString("secret");
            String signalPort = jsonObject.optString("auth_port");
            String tenantId = jsonObject.optString("tenant_id");//租户参数，为空时用默认值 root
            String devName = DeviceDnsUtils.getBrandAndModel();
            String networkType = "";
            String macAddr = "";
            String os = "Android";
            String osVersion = "android" + DeviceDnsUtils.getOsRelease();
            String alg = "HS256";
            String prikey = "";
            String pubkey = "";
            String spaInit = "0";
            String spaCommunicationSecureSwitch = "true";
            // A missing or empty tenant_id falls back to root.
            if (TextUtils.isEmpty(tenantId)) {
                tenantId = "root";
            }
            int temp = jsonObject.optInt("interval");
            // optInt returns 0 for a missing or non-numeric interval, and 0 becomes 60. For
            // example, interval 30 is passed on as the string 30, and a missing interval as 60.
            if (temp == 0) {
                temp = 60;
            }
            SdpManager.getInstance().setSpaInit(spaInit)
                    .setDevName(devName)     // 设备型号
                    .setNetworkType(networkType) // 网络
                    .setSpaCommunicationSecureSoftware(spaCommunicationSecureSwitch)
                    .setMacAddr(macAddr)     //设备的mac地址
                    .setServerIp(ip)     //SPA服务器的ip地址
                    .setServerPort(port)     //指定SPA服务端口
                    .setServerKey(key)     //工作密钥
                    .setServerSignalPort(signalPort)//信令端口号
                    .setServerTenantId(tenantId)//租户id默认root
                    .setServerInterval(temp + "")
                    .setServerAlg(alg)//加密类型
                    .setServerPrikey(prikey)//本地私钥
                    .setServerPubkey(pubkey)//对端公钥
                    .setServerOs(os) //客户端设备的系统
                    .setServerOsVersion(osVersion).setIdToken(idToken);//客户端设备的系统版本
        } catch (Exception e) {
            Logger3.eventError(logTag, LogType.LoginCode.sdk_call_param, "initVPN err:", e);
            return false;
        }

        Logger3.event(logTag, LogType.LoginCode.sdk_call_param, "initVPN success");
        // Set only after every setter above has run without an exception.
        initialized = true;

        return true;
    }

    /**
     * 诊断
     *
     * @return 诊断信息JSON
     */
    public static String diagnosis() {
        Logger3.info(logTag, "diagnosis");
        try {
            // Throwing here reuses the catch block, so an uninitialized SDK gets the same error
            // JSON as any other failure.
            if (!initialized) {
                Logger3.error(logTag, "restartVPN 还未初始化成功");
                throw new Exception("还未初始化成功");
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("serverAddress", SdpManager.getInstance().getServerIp());
            jsonObject.put("cropId", corpId);
            jsonObject.put("userName", userName);
            jsonObject.put("initParam", initParam);
            // A single LocalVPNService.isStarted check fills all four state entries.
            String sdpState = "off";
            if (LocalVPNService.isStarted()) {
                sdpState = "on";
            }
            jsonObject.put("service", sdpState);
            jsonObject.put("vInterface", sdpState);
            jsonObject.put("vpn", sdpState);
            jsonObject.put("gateway", sdpState);
            JSONArray routArray = new JSONArray();
            if (SDPVpnManager.routeList != null) {
                for (String s : SDPVpnManager.routeList) {
                    routArray.put(s);
                }
            }
            // Fixed entries are appended after the current route list on every call, even when
            // that list is null.
            routArray.put("10.110.11.0/24");
            routArray.put("10.110.12.0/22");
            routArray.put("10.110.16.0/23");
            routArray.put("10.110.18.0/24");
            routArray.put("10.110.10.6");
            jsonObject.put("routeList", routArray);
            if (sdpAppAddresses != null) {
                jsonObject.put("sdpAppAddress", new JSONObject(sdpAppAddresses));
            }
            jsonObject.put("version", "v3.19.0-m_android_b20230924");
            // Read once from AlarmScheduler; the same value feeds both nextTriggerTime and
            // leftTime.
            long nextTriggerTime = getNextTriggerTime();//获取下次触发时间

            DateFormat format = new SimpleDateFormat(DATE_PATTERN);
            jsonObject.put("nextTriggerTime", format.format(new Date(nextTriggerTime)));

            // -1 is the default when no update time was stored, and it selects the text
            // placeholder instead of a date.
            long lastIDTokenUpdateTime = SdpPreferences.getLong(SdpManager.getInstance().getContext(), "idtoken_update_time", -1L);

            if (lastIDTokenUpdateTime == -1) {
                jsonObject.put("lastUpdateTime", "没有获取到上次IDToken更新时间");
            } else {
                jsonObject.put("lastUpdateTime", format.format(new Date(lastIDTokenUpdateTime)));//上次IDToken更新时间
            }
            // Integer division truncates: 90500 ms left gives 90, and a trigger time already
            // passed gives a negative count.
            jsonObject.put("leftTime", " 剩余:" + (nextTriggerTime - System.currentTimeMillis()) / 1000 + "秒");
            return jsonObject.toString(2).replaceAll("\\\\", "");
        } catch (Exception e) {
            e.printStackTrace();
            Logger3.exception(logTag, "自检异常：", e);
            // On any exception the reply holds only the fixed flag and the exception message.
            return "{\"succss\":false,\"error\":\"" + e.getMessage() + "\"}";
        }
    }

    public static synchronized void registerNetwork(Context context) {
        Logger3.info(logTag, "registerNetwork");
        // Synchronized with unregisterNetwork; the flag keeps the same NetworkCallback instance
        // from being registered twice.
        if (VpnSessionManager.networkRegistered) {
            return;
        }
        // Without ACCESS_NETWORK_STATE it returns and leaves the flag false, so a later call tries
        // again.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
            Logger3.error(logTag, "无法获取到网络状态权限");
            return;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // API 24 and newer track the default network; older versions listen through
            // networkRequest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                manager.registerDefaultNetworkCallback(networkCallback);
                Logger3.info(logTag, "registerDefaultNetworkCallback");
            } else {
                manager.registerNetworkCallback(networkRequest, networkCallback);
                Logger3.info(logTag, "registerNetworkCallback");
            }
            // Set only after registration returned; an exception leaves it false.
            networkRegistered = true;
        } catch (Exception e) {
            Logger3.exception(logTag, "registerNetwork faild", e);
        }
    }

    /**
     * Shared listener for registerNetwork and unregisterNetwork. Each capability change knocks
     * again with the current userId and userName and only logs the outcome. It then posts a DNS
     * refresh 200 ms later onto the shared HandlerThread.
     */
    public static volatile ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            Logger3.debug(logTag, "netWorkChanged onCapabilitiesChanged netId=" + network.toString());
            super.onCapabilitiesChanged(network, networkCapabilities);
            String deviceId = DeviceDnsUtils.getDeviceId(SdpManager.getInstance().getContext());
            SdpManager.getInstance().connectAsync(deviceId, userId, userName, null, new FirstKnockDoorService() {
                @Override
                public void onSuccess(String data) {
                    Logger3.info(logTag, "netWorkChanged KnockDoor success!");
                }

                @Override
                public void onFail(String code, String err) {
                    Logger3.error(logTag, "netWorkChanged KnockDoor faild errorCode=" + code + " errors" + err);
                }
            });
            try {
                HandlerThread handlerThread = HandlerThreadProvider.getInstance().getHandlerThread();
                Looper looper = handlerThread.getLooper();
                // A handler thread that has ended has no looper, so the refresh is skipped; the
                // knock above has already been sent.
                if (looper == null) {
                    Logger3.error(logTag, "handlerThread getLooper is null");
                    return;
                }
                Handler handler = new Handler(looper);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onNetworkChanged();
                    }
                }, 200);
            } catch (Exception e) {
                Logger3.error(logTag, "onCapabilitiesChanged " + e.getMessage());
            }
        }
    };

    public static volatile boolean networkRegistered = false;
    /**
     * Request built with the builder's default capabilities; it is used only below API 24.
     */
    public static volatile NetworkRequest networkRequest = new NetworkRequest.Builder().build();

    public static void onNetworkChanged() {
        refreshDnsServerAddr();
    }

    /**
     * Synchronized, so overlapping network events run the refresh and the reset one after the
     * other.
     */
    public static synchronized void refreshDnsServerAddr() {
        //每次网络发生变化都需要重新获取DNS 服务器地址
        DeviceDnsUtils.refreshDnsServerAddr(SdpManager.getInstance().getContext());
        Logger3.debug(logTag, "netWorkChanged refreshDNSServerAddr");
        DeviceDnsUtils.resetDnsServerAddr();
    }

    public static synchronized void unregisterNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Calls the system only while registered, then clears the flag so registerNetwork can
        // register again.
        if (VpnSessionManager.networkRegistered) {
            manager.unregisterNetworkCallback(networkCallback);
            VpnSessionManager.networkRegistered = false;
        }
    }


    /**
     * open VPN连接
     *
     * @param staffId           用户ID
     * @param corpId            企业标识
     * @param extraParam1       预留字段1
     * @param extraParam2       扩展字段2
     * @param userName          userName
     * @param sdpActivity       用户打开VPN界面
     * @param timeoutSeconds    超时时间 单位为秒
     * @param notifyCallback    消息推送
     * @param onServiceCallback openVPN连接Callback
     *
     * 用户取消授权时，在onServiceCallback.onFail()中返回 errorCode为 USER_CANCEL_AUTH
     */
    public static void openVPN(String staffId, String corpId, String extraParam1, String extraParam2, String userName, SdpActivity sdpActivity, int timeoutSeconds, OnNotifyCallback notifyCallback, OnServiceCallback onServiceCallback) {

        Logger3.info(logTag, "openVPN staffId " + staffId);
        // Returns early with INIT_FAILD or VPN_IS_PAUSED; nothing is stored in either case.
        if (!initialized) {
            onServiceCallback.onFail("INIT_FAILD", "初始化失败，请先初始化");
            return;
        }
        // If vpn is in paused
        if (vpnPaused) {
            onServiceCallback.onFail("VPN_IS_PAUSED", "VPN已暂停");
            return;
        }

        // A null callback ends the call after logging, with nothing stored.
        if (onServiceCallback == null) {
            Logger3.error(logTag, "onServiceCallback is null");
            return;
        }
        // Stored statically because later stages, such as authenticateUser and
        // handleActivityResult, read these fields rather than receiving them as parameters.
        VpnSessionManager.staffId = staffId;
        VpnSessionManager.corpId = corpId;
        VpnSessionManager.extraParam1 = extraParam1;
        VpnSessionManager.extraParam2 = extraParam2;
        VpnSessionManager.openCallback = onServiceCallback;
        VpnSessionManager.notifyCallback = notifyCallback;
        VpnSessionManager.activity = sdpActivity;
        VpnSessionManager.userName = userName;
        //Set timeout
        SdpManager.timeoutMillis = timeoutSeconds * 1000;
        // vpnRequired false is handed to PermissionActivity; VPN consent is requested later, in
        // authenticateUser, through VpnService.prepare.
        requestPermissions(false, new SdkStartCallback(onServiceCallback));
    }

    public static synchronized void requestPermissions(boolean vpnRequired, OnServiceCallback callback) {
        // Without the activity saved by openVPN no screen can be shown, so the callback fails with
        // ACTIVITY_NULL.
        if (activity == null) {
            Logger3.error(logTag, "IDaaSSDPMnager.activity");
            callback.onFail("ACTIVITY_NULL", "Activity is null");
            return;
        }
        PermissionActivity.vpnRequired = vpnRequired;
        // vpnRequired is set on PermissionActivity before this check. When everything is granted,
        // the callback runs synchronously on the calling thread and no screen opens.
        if (PermissionActivity.hasAllPermissions()) {
            Logger3.info(logTag, "已经全部授权");
            callback.onSuccess("已经全部授权");
            return;
        }
        Intent intent = activity.createIntent(PermissionActivity.class);
        if (intent == null) {
            Logger3.error(logTag, "unable to create permission Intent");
            callback.onFail("CREATE_INTENT_FAIL", "unable to create permission Intent");
            return;
        }
        // The wrapper closes PermissionActivity before forwarding either outcome.
        PermissionActivity.vpnCallback = new OnServiceCallback() {
            @Override
            public void onFail(String ctx, String err) {
                PermissionActivity.finishActivity();
                callback.onFail(ctx, err);
            }

            @Override
            public void onSuccess(String data) {
                PermissionActivity.finishActivity();
                callback.onSuccess(data);
            }
        };
        // Launched with request code 18, which handleActivityResult has no branch for; the caller
        // hears back through the vpnCallback installed above.
        activity.startActivityForResult("idaas_sdk_sdp", intent, 18);
    }

    public static void onOpenVpnActivityResult(int requestCode, int resultCode, Intent data) {
        Logger3.info(logTag, "openVPNActivityResult called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        if (!initialized) {
            Logger3.error(logTag, "resumeVPN faild SDK必须先初始化");
            return;
        }
        final Date startTime = new Date();
        // Reads the parameters authenticateUser stored before asking for consent; routes are
        // copied from the stored set into a list in the set's iteration order.
        VPNInitParams vpnInitParams = VPNInitParams.getVPNInitParams(SdpManager.getInstance().getContext());
        Iterator<String> iterator = vpnInitParams.getmRoutes().iterator();
        List<String> routes = new ArrayList<>();
        while (iterator.hasNext()) {
            routes.add(iterator.next());
        }
        // Configures the SDPVpnManager singleton with the stored identity, tokens and routes; the
        // T2S converter type is fixed.
        SDPVpnManager manager = SDPVpnManager.getInstance()
                .setContext(SdpManager.getInstance().getContext())
                .setDeviceId(vpnInitParams.getDeviceId())
                .setRouteList(routes)
                .setUserId(vpnInitParams.getUserID())
                .setUserName(vpnInitParams.getUserName())
                .setIdToken(vpnInitParams.getIdToken())
                .setRefreshToken(vpnInitParams.getRefreshToken())
                .setAccessToken(vpnInitParams.getAppAccessToken())
                .setConverterType(SDPVpnManager.ConverterType.CONVERTER_T2S);
        // Installed before startVpn so that the service's result reaches openCallback. Failures
        // are forwarded directly, and success is handed to CallbackExecutor.
        LocalVPNService.sdpCallback = new SDPCallback() {
            @Override
            public void onFail(String code, String err) {
                if (openCallback != null) {
                    openCallback.onFail(code, err);
                } else {
                    Logger3.eventError(logTag, LocalVPNService.logType, "openVPNActivityResult onServiceCallback is null", null);
                }
            }

            @Override
            public void onSuccess(String result) {
                Logger3.info(logTag, "openVPNActivityResult  onSuccess 耗时:[" + (new Date().getTime() - startTime.getTime()) + "ms]");
                CallbackExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (openCallback != null) {
                            openCallback.onSuccess("启动VPN成功");
                        } else {
                            Logger3.error(logTag, "openVPNActivityResult onServiceCallback is null");
                        }
                    }
                });
            }
        };
        // Set before starting, so failure logs from the service, including the one above, carry
        // start_vpn_progress.
        LocalVPNService.logType = LogType.LoginCode.start_vpn_progress;
        manager.startVpn();
    }

    public static void authenticateUser(Context context, OnServiceCallback onServiceCallback) {
        /*****安全认证****/
        String enterprise_auth_id = SdpPreferences.getString(context, "ENTERPRISE_AUTH_ID");
        if ((enterprise_auth_id == null || enterprise_auth_id.length() == 0)) {
            Logger3.error(logTag, "external param enterpriseAuthId is null");
            onServiceCallback.onFail("EXTERNAL_PARAM_ERROR", "扩展字段配置错误");
            return;
        }

        // Sends the staffId, corpId and extra parameters stored by openVPN, along with the stored
        // auth parameter and the device id.
        SdpManager.getInstance().authenticateUser(staffId, corpId, extraParam1, extraParam2, userName, enterprise_auth_id, SdpPreferences.getAuthParam(), DeviceDnsUtils.getDeviceId(SdpManager.getInstance().getContext()), new UserAuthService() {
            @Override
            public void onSuccess(String data) {
                Logger3.info(logTag, "userAuth result success");
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getString throws JSONException for a missing key, which the catch below
                    // turns into LOAD_IDTOKEN_ERROR. The empty checks cover keys that are present
                    // but have empty values.
                    String appAccessToken = jsonObject.getString("access_token");
                    final String idToken = jsonObject.getString("id_token");
                    String refreshToken = jsonObject.getString("refresh_token");

                    if (appAccessToken == null || appAccessToken.length() == 0) {
                        Logger3.error(logTag, "access_token is null");
                        onServiceCallback.onFail("LOAD_IDTOKEN_ERROR", "access_token is null");
                        return;
                    }

                    if (idToken == null || idToken.length() == 0) {
                        Logger3.error(logTag, "id_token is null");
                        onServiceCallback.onFail("LOAD_IDTOKEN_ERROR", "id_token is null");
                        return;
                    }

                    if (refreshToken == null || refreshToken.length() == 0) {
                        Logger3.error(logTag, "refresh_token is null");
                        onServiceCallback.onFail("LOAD_IDTOKEN_ERROR", "refresh_token is null");
                        return;
                    }
                    // Overwrites the stored identity with the server's values; the knock below and
                    // later network-change knocks use them.
                    userName = jsonObject.getString("display_name");
                    userId = jsonObject.getString("user_name");
                    // Second knock, sent with the authenticated user. Its outcome is only logged,
                    // and the flow does not wait for it.
                    SdpManager.getInstance().connectAsync(DeviceDnsUtils.getDeviceId(SdpManager.getInstance().getContext()), userId, userName, LogType.LoginCode.knock_user, new FirstKnockDoorService() {
                        @Override
                        public void onSuccess(String data) {
                            Logger3.info(logTag, "secondKnockDoor success");
                        }

                        @Override
                        public void onFail(String code, String err) {
                            Logger3.error(logTag, "secondKnockDoor is error ,errorCode = [" + code + "], errors = [" + err + "]");
                        }
                    });


                    // Set before the routes load, so resumeVPN2 passes its authentication check
                    // even when route loading fails afterwards.
                    authSuccess = true;
                    // In knock-only mode the caller gets success here, with no routes, no consent
                    // request and no VPN start.
                    if (knockOnly) {
                        Logger3.error(logTag, "userAuth knock only success");
                        onServiceCallback.onSuccess("KnockOnly success");
                        return;
                    }
                    SdpManager.getInstance().parseRouteList(idToken, new RouteListService() {
                        @Override
                        public void onSuccess(final List<String> routeList, final Map<String, List<String>> sdpAppAddrs) {
                            Logger3.debug(logTag, "loadRouteList routeList size " + routeList.size());
                            // Saved for diagnosis. RouteHolder receives the first valid domain and
                            // all valid domains from the route list.
                            sdpAppAddresses = sdpAppAddrs;
                            RouteHolder.firstDomain = DomainSignUtils.firstValidDomain(routeList);
                            RouteHolder.validDomains = DomainSignUtils.validDomains(routeList);
                            // VpnService.prepare returns an Intent when the user still has to
                            // approve this app as a VPN, and null when consent has already been
                            // given.
                            Intent intent = VpnService.prepare(context);
                            VPNInitParams params = new VPNInitParams();
                            params.setDeviceId(DeviceDnsUtils.getDeviceId(SdpManager.getInstance().getContext()));
                            params.setIdToken(idToken);
                            params.setRefreshToken(refreshToken);
                            params.setUserID(userId);
                            params.setUserName(userName);
                            params.setAppAccessToken(appAccessToken);
                            // Copied into a HashSet, so duplicate routes are stored once and their
                            // order is not kept.
                            Set<String> mRoutes = new HashSet<>();
                            mRoutes.addAll(routeList);
                            params.setmRoutes(mRoutes);
                            // Stored before the consent screen opens, because
                            // onOpenVpnActivityResult rebuilds the VPN settings from these stored
                            // parameters.
                            VPNInitParams.storeVPNInitParams(context, params);
                            if (intent != null) {
                                Logger3.info(logTag, "vpnIntent not null");
                                // A paused VPN ends here with VPN_IS_PAUSED, which also skips the
                                // success notice and the alarm below.
                                if (vpnPaused) {
                                    onServiceCallback.onFail("VPN_IS_PAUSED", "VPN已暂停");
                                    return;
                                }
                                SdpActivity sdpActivity = VpnSessionManager.activity;
                                sdpActivity.startActivityForResult("idaas_sdk_sdp", intent, 10);
                            } else {
                                Logger3.debug(logTag, "vpnIntent is null");
                                // Consent is already granted, so the consent-result path runs
                                // directly with RESULT_OK and leads to onOpenVpnActivityResult.
                                handleActivityResult(10, Activity.RESULT_OK, null);
                            }
                            // Sent right after the VPN start has been triggered, not after it has
                            // finished.
                            if (VpnSessionManager.notifyCallback != null) {
                                VpnSessionManager.notifyCallback.onMessage("STATUS_USER_AUTH_SUCCESS", "用户认证成功");
                            }
                            AlarmBroadcastReceiver.startNextAlarm();
                        }

                        @Override
                        public void onFail(String code, String err) {
                            // A route-loading failure stops SPA and reports LOAD_IDTOKEN_ERROR;
                            // the server code is only logged.
                            Sdp.stopSPA();
                            Logger3.error(logTag, "loadRouteList onFail =errorCode = [" + code + "], errors = [" + err + "]");
                            onServiceCallback.onFail("LOAD_IDTOKEN_ERROR", "获取IDTOKEN失败");

                        }
                    });

                } catch (JSONException e) {
                    Sdp.stopSPA();
                    Logger3.error(logTag, "loadAppToken is JSONException ,e = [" + e + "]");
                    onServiceCallback.onFail("LOAD_IDTOKEN_ERROR", "获取IDTOKEN失败");

                }
            }

            @Override
            public void onFail(String code, String err) {
                // An authentication failure stops SPA and passes the server's message on with the
                // code USER_AUTH_ERROR.
                Sdp.stopSPA();
                Logger3.error(logTag, "userAuth is error ,errorCode = [" + code + "], errors = [" + err + "]");
                onServiceCallback.onFail("USER_AUTH_ERROR", err);


            }
        }); // end for authenticateUser

    }

    public static long getNextTriggerTime() {
        return AlarmScheduler.getNextTriggerTime();
    }

    public static void openVPNSimple(String staffId, String corpId, SdpActivity sdpActivity, int timeoutSeconds, OnNotifyCallback notifyCallback, OnServiceCallback onServiceCallback) {
        openVPN(staffId, corpId, null, null, null, sdpActivity, timeoutSeconds, notifyCallback, onServiceCallback);
    }


    /**
     * 重启vpn，相当于重新登录
     */
    public static void restartVPN2(OnServiceCallback onServiceCallback) {

        Logger3.info(logTag, "重启VPN");
        if (!initialized) {
            onServiceCallback.onFail("INIT_FAILD", "初始化失败，请先初始化");
            return;
        }

        // Requires an earlier openVPN, because staffId and activity both come from it.
        if (staffId == null) {
            onServiceCallback.onFail("USER_ID_NULL", "用户ID为空");
            return;
        }

        if (activity == null) {
            onServiceCallback.onFail("ACTIVITY_NULL", "Activity为空");
            return;
        }
        // Forces a full VPN run even when initVPN set knock-only mode.
        VpnSessionManager.knockOnly = false;
        // Unregistering here lets SdkStartCallback register the network callback again during the
        // new open flow.
        unregisterNetwork(SdpManager.getInstance().getContext());
        SdpManager.getInstance().stopVpn();
        VpnSessionManager.vpnPaused = false;
        // Reopens with the stored staffId, corpId and activity. The extras and userName are passed
        // as null and overwrite the stored values, the timeout becomes 0 and the notify callback
        // is cleared.
        openVPN(staffId, corpId, null, null, null, activity, 0, null, onServiceCallback);

    }

    /**
     * setPreferenceInt
     */
    public static void setStoredInt(int number) {
        SdpPreferences.setStoredInt(number);
    }

    /**
     * getPreferenceInt
     */
    public static int getPreferenceInt() {
        return SdpPreferences.getStoredInt();
    }

    /**
     * * setPrintLoggerInterval
     */
    public static void setLogInterval(long interval) {
        Logger3.setPrintInterval(interval);
    }

    public static void restartVpnWithRequestCode(OnServiceCallback onServiceCallback, final int requestCode) {
        // An uninitialized SDK is reported here as LOAD_CLIENT_INIT_ERROR, unlike the INIT_FAILD
        // that openVPN uses.
        if (!initialized) {
            Logger3.error(logTag, "restartVPN 还未初始化成功");
            onServiceCallback.onFail("LOAD_CLIENT_INIT_ERROR", "还未初始化成功");
            return;
        }
        Logger3.info(logTag, "restartVPN()");

        // closeVPN nulls the route list, and this method treats null as a closed VPN with nothing
        // to restart.
        if (SDPVpnManager.routeList == null) {
            Logger3.info(logTag, "restartVPN RouteList is null VPN服务已经关闭!");
            onServiceCallback.onFail("VPN_IS_NOT_OPEN", "VPN服务已经关闭");
            return;
        }
        // Stored before any asynchronous step, so a consent result with request code 13 finds it.
        // resumeVPN2's DNS failure path replaces it with its own wrapper.
        restartCallback = onServiceCallback;
        SdpManager.getInstance().stopVpn();
        // The knock is sent asynchronously and not awaited; its failure is only logged.
        SdpManager.getInstance().connectAsync(DeviceDnsUtils.getDeviceId(SdpManager.getInstance().getContext()), userId, userName, null, new FirstKnockDoorService() {
            @Override
            public void onSuccess(String data) {
                Logger3.info(logTag, "restartVPN KnockDoor success!");
            }

            @Override
            public void onFail(String code, String err) {
                Logger3.info(logTag, "restartVPN KnockDoor faild errorCode=" + code + " errors" + err);
            }
        });
        final Intent vpnIntent = android.net.VpnService.prepare(SdpManager.getInstance().getContext());
        // Consent is already granted, so the VPN restarts directly, and this call's callback, not
        // restartCallback, gets the result.
        if (vpnIntent == null) {
            Logger3.info(logTag, "restartVPN SDPClient resumeVPN");
            SdpManager.getInstance().startVpn(new OnServiceCallback() {
                @Override
                public void onSuccess(String data) {
                    Logger3.info(logTag, "restartVPN SDPClient resumeVPN success " + data);
                    onServiceCallback.onSuccess("VPN重启成功");
                }

                @Override
                public void onFail(String code, String err) {
                    Logger3.error(logTag, "restartVPN SDPClient resumeVPN onFail " + code + err);
                    onServiceCallback.onFail(code, err);
                }
            });
        } else {
            Logger3.info(logTag, "vpnIntent not null");
            // When paused, it returns without calling either callback.
            if (vpnPaused) {
                Logger3.info(logTag, "vpnIsPaused");
                return;
            }
            // The consent result comes back through handleActivityResult, where code 13 reports to
            // restartCallback and code 12 to resumeCallback.
            activity.startActivityForResult("idaas_sdk_sdp", vpnIntent, requestCode);
        }

    }

    /**
     * 恢复vpn
     */
    public static void resumeVPN2(SdpActivity sdpActivity, OnServiceCallback onServiceCallback) {
        Logger3.info(logTag, "resumeVPN()");
        // The network health check starts before any of the checks below, so it runs even when the
        // resume is rejected.
        NetworkHealthChecker.getInstance().startCheck();
        if (pauseTime != null) {
            Logger3.info(logTag, "pause time:" + (System.currentTimeMillis() - pauseTime));
            // A call within 100 ms of the last accepted one is dropped without a callback. For
            // example, with the last call accepted at t=1000 ms, a call at 1050 is ignored, while
            // one at 1200 proceeds and becomes the new reference.
            if (System.currentTimeMillis() - pauseTime < 100) {
                Logger3.error(logTag, "resumeVPN 系统调用");
                return;
            }
        }
        // Stamped before the initialized check, so rejected calls after this point also restart
        // the 100 ms window.
        pauseTime = System.currentTimeMillis();
        vpnPaused = false;
        resumeCallback = onServiceCallback;
        resumeActivity = sdpActivity;
        if (!initialized) {
            Logger3.error(logTag, "resumeVPN faild SDK必须先初始化");
            onServiceCallback.onFail("INIT_FAILD", "SDK必须先初始化");
            return;
        }
        if (onServiceCallback == null) {
            Logger3.error(logTag, "resumeVPN OnServiceCallback不能为空");
            return;
        }

        // Before authentication has succeeded the call returns silently, with no callback.
        if (authSuccess == false) {
            Logger3.debug(logTag, "resumeVPN auth_success = " + authSuccess);
            return;
        }

        String deviceId = DeviceDnsUtils.getDeviceId(SdpManager.getInstance().getContext());
        Logger3.info(logTag, "resumeVPN userId=" + staffId + " " + userName);

        // A knock failure reports KNOCK_ERROR. The VPN steps below do not wait for the knock, so
        // this report can come in addition to their result.
        SdpManager.getInstance().connectAsync(deviceId, userId, userName, null, new FirstKnockDoorService() {
            @Override
            public void onSuccess(String data) {
                Logger3.info(logTag, "resumeVPN KnockDoor success!");
            }

            @Override
            public void onFail(String code, String err) {
                Logger3.error(logTag, "resumeVPN KnockDoor faild errorCode=" + code + " errors" + err);
                if (onServiceCallback != null) {
                    onServiceCallback.onFail("KNOCK_ERROR", "敲门失败");
                }

            }
        });

        // closeVPN nulls the route list, so a resume after close fails here.
        if (SDPVpnManager.routeList == null) {
            Logger3.error(logTag, "resumeVPN 恢复VPN失败，VPN已关闭");
            onServiceCallback.onFail("RESUME_VPN_FAILD", "恢复VPN失败，VPN已关闭");
            return;
        }

        // Registers the network callback again and restarts the alarm before the VPN is checked.
        registerNetwork(SdpManager.getInstance().getContext());
        AlarmBroadcastReceiver.startNextAlarm();
        Boolean vpnState = SdpManager.isVpnRunning();
        // A running VPN is only probed. A successful DNS check reports success; a failed one
        // restarts the VPN with request code 12, so a consent result is routed to resumeCallback.
        if (vpnState) {
            DeviceDnsUtils.checkDomainDns(new OnServiceCallback() {
                @Override
                public void onSuccess(String data) {
                    Logger3.info(logTag, "resumeVPN checkDnsServer success");
                    if (resumeCallback != null) {
                        Logger3.info(logTag, "resumeVPN 恢复成功");
                        resumeCallback.onSuccess("恢复成功");
                    }

                }


                @Override
                public void onFail(String code, String err) {
                    Logger3.error(logTag, "resumeVPN checkDnsServer faild resultCode  " + code + " " + err);
                    restartVpnWithRequestCode(new OnServiceCallback() {
                        @Override
                        public void onSuccess(String data) {
                            Logger3.info(logTag, "resumeVPN restartVPN  success");
                            resumeCallback.onSuccess("恢复成功");
                        }

                        @Override
                        public void onFail(String code, String err) {
                            Logger3.error(logTag, "resumeVPN restartVPN faild resultCode  " + code + " " + err);
                            resumeCallback.onFail(code, err);
                        }
                    }, 12);
                }
            }, null);
            return;
        }
        else {
            // A stopped VPN is started again: through the consent screen with code 11 when consent
            // is needed, otherwise directly.
            Intent vpnIntent = android.net.VpnService.prepare(SdpManager.getInstance().getContext());
            if (vpnIntent != null) {
                Logger3.info(logTag, "vpnIntent not null");
                // vpnPaused was cleared at the top of this method, so this branch fires only if it
                // has been set again in the meantime.
                if (vpnPaused) {
                    onServiceCallback.onFail("VPN_IS_PAUSED", "VPN已暂停");
                    return;
                }
                sdpActivity.startActivityForResult("idaas_sdk_sdp", vpnIntent, 11);
            } else {
                Logger3.info(logTag, "resumeVPN vpnIntent is null");
                SdpManager.getInstance().startVpn(new OnServiceCallback() {
                    @Override
                    public void onSuccess(String data) {
                        Logger3.info(logTag, "resumeVPN SDPClient  success");
                        resumeCallback.onSuccess("恢复成功");
                    }

                    @Override
                    public void onFail(String code, String err) {
                        Logger3.error(logTag, "resumeVPN SDPClient faild resultCode  " + code + " " + err);
                        resumeCallback.onFail(code, err);
                    }
                });
            }
        }
    }


} // end for whole class
