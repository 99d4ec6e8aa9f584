/*
 * When the host wrapper activity is created, starts a local HTTP server for log sharing and a
 * startup chain of three stages: fetch init parameters, fetch the user's main realm org info, then
 * open the VPN. Each stage retries with its own counter and fixed delay on a background handler,
 * and the next stage starts only from the previous one's onSuccess. The latest activity and plugin
 * are kept in static fields, which the HTTP server callback and the VPN activity adapter read at
 * call time. The VPN is opened with the static sdpHost and sdpPort values.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.RequiresApi;

import com.alibaba.android.dingtalk.extension.plugin.IExtensionWrapperActivity;
import com.alibaba.android.rimet.idaas.sdp.plugin.service.SDPClientInitHandler;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.iservice.SdpActivity;
import com.meltera.idaas.sdp.utils.LogType;
import com.meltera.sdpserver.callback.SdpServerCallback;

import java.util.HashMap;
import java.util.Map;

//设置注解， 注册生命周期
@RegisterPlugin(value = "idaas_sdk_sdp_home_lifecycle", groups = "idaas_sdk_sdp")
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class IdaasHomeLifecyclePlugin extends ExtensionPlugin {

    public static final String TAG = "g38";
    /**
     * Each onCreate overwrites this static field, and each onCreate with a non-null activity
     * overwrites instance, so they refer to the most recent plugin and its activity.
     */
    private static IExtensionWrapperActivity activity;
    /**
     * getInstance returns null until an onCreate with a non-null activity has run.
     */
    public static volatile IdaasHomeLifecyclePlugin instance;
    /**
     * These are passed as they are to openVPNSimple on every VPN attempt, and this class never
     * assigns them, so they must hold values before the VPN stage runs.
     */
    public static volatile String sdpHost, sdpPort;
    /**
     * 初始化参数获取重试次数
     */
    public final int maxInitRetries = 5;
    /**
     * Created in onCreate before startInitFlow, because every retry and the delayed VPN start are
     * posted to it.
     */
    private Handler handler;
    /**
     * 初始化参数获取重试等待时间
     */
    public long initRetryDelay = 3000;
    /**
     * 获取用户组织信息重试等待时间
     */
    private long realmRetryDelay = 3000;
    /**
     * VPN启动重试次数
     */
    public final int maxVpnRetries = 3;
    public static volatile boolean vpnStarting;
    /**
     * VPN启动重试等待时间
     */
    private long vpnRetryDelay = 3000;
    /**
     * Together with vpnErrorMsg, keeps the latest VPN failure, which startVpnWithRetry reports to
     * its caller once retries run out.
     */
    public static volatile String vpnErrorTag;
    public static volatile String vpnErrorMsg;

    /**
     * 启动http server
     */


    @Override
    public void onCreate(IExtensionWrapperActivity params) {
        Logger3.info(TAG, "IDaaSHomeLifecyclePlugin onCreate");
        activity = params;
        // The activity is set before the null check, so a null params still replaces the previous
        // activity with null.
        if (params == null) {
            Logger3.info(TAG, "IExtensionWrapperActivity activity is null ");
            return;
        }
        // Delayed retries and the VPN stage run on this thread's looper, while the first init
        // attempt still runs synchronously on the calling thread inside startInitFlow.
        HandlerThread ht = HandlerThreadProvider.getInstance().getHandlerThread();
        handler = new Handler(ht.getLooper());
        instance = this;
        startInitFlow();
        Logger3.info(TAG, "启动 http server");
        Context context = SdpRuntimeConfig.context;
        // The first callback launches an Intent through the wrapper activity, and the second only
        // logs whether the server started, so a server failure does not affect the startup chain
        // begun above.
        SdpHolder.startHttpServer(context,
                SdpLogManager.getLogDir(context),
                new SdpServerCallback() {
            @Override
            public void startActivityCallback(Intent intent) {
                Logger3.info(TAG, "start share log activity");
                // Reads the static activity when the callback fires, so a later onCreate, even one
                // with null, changes or clears the target.
                IExtensionWrapperActivity current = getActivity();
                if (current == null) {
                    Logger3.info(TAG, "IExtensionWrapperActivity activity is null ");
                    return;
                }
                current.startActivity(intent);
            }
        }, new OnServiceCallback() {
                    @Override
                    public void onFail(String tag, String msg) {
                        Logger3.info(TAG, "启动http server失败：" + tag + ":" + msg);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        Logger3.info(TAG, msg);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger3.infoWithCode("g38", LogType.LoginCode.sdk_call_param, "onActivityResult");
        // Forwards every result unchanged, so the VPN session manager sees results of activities
        // it starts for result through the adapter in startVpnWithRetry.
        VpnSessionManager.handleActivityResult(requestCode, resultCode, data);
    }


    public static IExtensionWrapperActivity getActivity() {
        return activity;
    }

    public static IdaasHomeLifecyclePlugin getInstance() {
        return instance;
    }

    @Override
    public String getGroupName() {
        return "idaas_sdk_sdp";
    }

    @Override
    public String getPluginName() {
        return "idaas_sdk_sdp";
    }
    /**
     * 获取初始化参数，重试机制每3秒重试一次
     */
    private void fetchInitParamsWithRetry(int retryTime, OnServiceCallback onServiceCallback) {
        // Counts start at 0, so the limit of 5 allows attempts 0 to 4. If every SDP client init
        // fails, five waits of initRetryDelay (15 s at 3000 ms) pass before GETINITPARAM_FAILD is
        // reported.
        if (retryTime >= maxInitRetries) { // 如果最大等待次数，直接返回失败
            Logger3.infoWithCode(TAG, LogType.LoginCode.sdk_call_param, "获取初始化参数失败");
            onServiceCallback.onFail("GETINITPARAM_FAILD", "获取初始化参数失败");
            return;
        }
        // With an app key present, the VPN is initialized once and the stage ends without
        // retrying. Both outcomes call onSuccess, so an initVPN failure still moves the chain on
        // to the user-info stage.
        if (SdpGlobalState.appKey != null) {
            Map<String, String> params = new HashMap<>();
            params.put("knockOnly", String.valueOf(false));//默认值，仅敲门还是建立连接
            if (!VpnSessionManager.initVPN(SdpGlobalState.appKey, ConfigKeys.getLogService(SdpRuntimeConfig.context), SdpRuntimeConfig.context, params)) {
                Logger3.errorWithCode(TAG, LogType.LoginCode.sdk_call_param, "initVPN失败：", null);
                onServiceCallback.onSuccess("initVPN失败");
            } else {
                Logger3.infoWithCode(TAG, LogType.LoginCode.sdk_call_param, "initVPN成功");
                Logger3.infoWithCode(TAG, LogType.LoginCode.sdk_call_param, "获取默认初始化参数成功");
                onServiceCallback.onSuccess("获取默认初始化参数成功");
            }
            return;
        }
        SDPClientInitHandler clientInitHandler = new SDPClientInitHandler(SdpRuntimeConfig.context);
        if (clientInitHandler.initSdpClient()) {
            // 返回成功
            Logger3.infoWithCode(TAG, LogType.LoginCode.sdk_call_param, "获取初始化参数成功");
            onServiceCallback.onSuccess("获取初始化参数成功");
        } else {
            // 3秒后重试
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchInitParamsWithRetry(retryTime + 1, onServiceCallback);
                }
            }, initRetryDelay);
        }
    }

    /**
     * 重试机制获取用户组织信息
     */
    private void fetchUserInfoWithRetry(int retryTime, OnServiceCallback onServiceCallback) {
        if (retryTime >= maxInitRetries) { // 如果最大等待次数，直接返回失败
            Logger3.info(TAG, "获取用户信息失败");
            onServiceCallback.onFail("GET_MAINREALMORGINFO_ERROR", "获取用户信息失败");
            return;
        }
        //获取用户组织信息
        new MainRealmOrgInfoHandler(SdpRuntimeConfig.context, new OnServiceCallback() {
            // Every failure is retried after realmRetryDelay regardless of its tag, and only the
            // final failure reaches the caller, as GET_MAINREALMORGINFO_ERROR.
            @Override
            public void onFail(String tag, String msg) {
                // 3秒后重试
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchUserInfoWithRetry(retryTime + 1, onServiceCallback);
                    }
                }, realmRetryDelay);
            }

            @Override
            public void onSuccess(String msg) {
                Logger3.info(TAG, "获取用户信息成功");
                onServiceCallback.onSuccess("获取用户信息成功");
            }
        }).fetchMainRealmOrgInfo();
    }

    /**
     * 启动vpn
     */
    private void startVpnWithRetry(int retryTime, OnServiceCallback onServiceCallback) {
        // maxVpnRetries of 3 allows attempts 0 to 2, and the final onFail passes the tag and
        // message saved by the last failed attempt.
        if (retryTime >= maxVpnRetries) { // 如果最大等待次数，直接返回失败
            Logger3.errorWithCode(TAG, LogType.LoginCode.sdk_call_param, "启动VPN失败", null);
            onServiceCallback.onFail(vpnErrorTag, vpnErrorMsg);
            return;
        }
        vpnStarting = true;
        // The DNS server address is refreshed before each attempt, retries included.
        VpnSessionManager.refreshDnsServerAddr();

        // The adapter reads the static activity at call time, so activity starts go to whichever
        // activity the latest onCreate stored.
        VpnSessionManager.openVPNSimple(sdpHost, sdpPort, new SdpActivity() {
            @Override
            public void startActivityForResult(String appId, Intent intent, int requestCode) {
                Logger3.infoWithCode(TAG, LogType.LoginCode.sdk_call_param, "startActivityForResult appid=" + appId);
                activity.startActivityForResult(appId, intent, requestCode);
            }

            @Override
            public Intent createIntent(Class<?> clazz) {
                return activity.createIntent(clazz);
            }
        }, -1, null, new OnServiceCallback() {
            @Override
            public void onFail(String tag, String msg) {
                // Saving the cause before the retry is posted is what lets the exhausted-retry
                // branch report it.
                vpnErrorTag = tag;
                vpnErrorMsg = msg;
                Logger3.infoWithCode(TAG, LogType.LoginCode.sdk_call_param, "openVPN onSuccess tag=" + tag + " msg=" + msg);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startVpnWithRetry(retryTime + 1, onServiceCallback);
                    }
                }, vpnRetryDelay);
            }

            @Override
            public void onSuccess(String msg) {
                Logger3.infoWithCode(TAG, LogType.LoginCode.sdk_call_param, "openVPN onSuccess msg=" + msg);
                onServiceCallback.onSuccess("启动VPN成功");
            }
        });

    }


    /**
     * A failure in any stage only logs and stops the chain. After user info arrives, the VPN stage
     * is posted with a 100 ms delay rather than started inline.
     */
    public void startInitFlow() {
        fetchInitParamsWithRetry(0, new OnServiceCallback() {
            @Override
            public void onFail(String code, String msg) {
                Logger3.error(TAG, "getInitParam 失败:" + code + ":" + msg);
            }

            @Override
            public void onSuccess(String msg) {
                Logger3.info(TAG, msg);
                fetchUserInfoWithRetry(0, new OnServiceCallback() {
                    @Override
                    public void onFail(String code, String msg) {
                        Logger3.error(TAG, "getMainRealmOrgInfo 失败:" + code + ":" + msg);
                    }

                    @Override
                    public void onSuccess(String msg) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startVpnWithRetry(0, new OnServiceCallback() {
                                    @Override
                                    public void onFail(String code, String msg) {
                                        // Only USER_CANCEL_AUTH shows a toast to the user, and
                                        // every other failure is only logged.
                                        if ("USER_CANCEL_AUTH".equals(code))
                                            ToastNotifier2.show("访问控制台内网应用需要VPN授权，取消/禁用后会影响访问内网资源,请在应用管理中允许「创建VPN连接」");
                                        Logger3.error(TAG, "startVPN 失败:" + code + ":" + msg);
                                    }

                                    @Override
                                    public void onSuccess(String msg) {
                                        Logger3.error(TAG, msg);
                                    }
                                });
                            }
                        }, 100);
                    }
                });
            }
        });
    }

}
