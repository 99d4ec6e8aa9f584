/*
 * Periodically probes the network through SdpManager.knockDoor while LocalVPNService is started.
 * It tells VpnSessionManager.notifyCallback when the network fails and when it recovers. The
 * process-wide singleton owns a Handler on HandlerThreadProvider's thread, and that Handler
 * schedules every probe. startCheck posts the first probe after SdpManager.timeoutMillis; after a
 * success the next probe waits the same time, and after a failure it waits five seconds with the
 * retry count raised. The flags are static and shared by all callers; stopCheck drops queued
 * probes and bumps checkGeneration so that callbacks from probes already sent no longer
 * reschedule.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.service.busincess.vpn.LocalVPNService;

public class NetworkHealthChecker {

    public final static String TAG = "vjb";
    public static volatile NetworkHealthChecker instance;
    public static volatile boolean checking;
    public static volatile boolean networkOk = true;
    public static volatile boolean reported;
    public static volatile boolean restartPending;
    /**
     * Captured by each probe; a mismatch in its callback means stopCheck ran in the meantime.
     */
    private static volatile int checkGeneration;

    public volatile Handler handler;

    public static NetworkHealthChecker getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (NetworkHealthChecker.class) {
            // Double-checked with the volatile field so that only one instance is built; a missing
            // looper leaves handler null, and startCheck tries again.
            if (instance == null) {
                instance = new NetworkHealthChecker();
                Looper looper = HandlerThreadProvider.getInstance().getHandlerThread().getLooper();
                if (looper == null) {
                    Logger.error(TAG, "handlerThread getLooper is null");
                    return instance;
                }
                instance.handler = new Handler(looper);
            }

        }
        return instance;

    }

    /**
     * 5s检测一次,重试3次,如果3次都失败就通知,如果最后还有成功的就恢复
     */
    public void retryCheck(final int retryCount) {
        if (!LocalVPNService.isStarted()) {
            checking = false;
            return;
        }
        // A timeout of zero or less disables checks. This return clears checking so startCheck can
        // run again.
        if (SdpManager.timeoutMillis <= 0) {
            Logger.info(TAG, "checkTimeout<0 不检查");
            checking = false;
            return;
        }
        // Three failed probes, each followed by a five-second wait, lead here with a count of 3.
        if (retryCount >= 3) {
            Logger.info(TAG, "重试3后失败");
            // The failure message goes out once per outage; onSuccess clears the flag on recovery
            // when a callback is set.
            if (!reported) {
                reported = true;
                networkOk = false;
                Logger.info(TAG, "回调网络检查失败");
                if (VpnSessionManager.notifyCallback != null) {
                    VpnSessionManager.notifyCallback.onMessage("CHECK_NETWORK_ERROR", "网络连接异常，请检查网络");
                }
            }
            // Starts a new round at once from count 0, so probing continues while the network is
            // down.
            getInstance().retryCheck(0);
            return;
        }
        final int generation = checkGeneration;
        SdpManager.getInstance().knockDoor(new OnServiceCallback() {

            @Override
            public void onFail(String errorCode, String errorMsg) {
                Logger.info(TAG, "网络连接失败," + errorMsg);
                if (handler == null) {
                    Logger.error(TAG, "handler is null");
                    return;
                }
                if (generation != checkGeneration) {
                    return;
                }
                // Retries use a fixed five-second delay and carry the count forward.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getInstance().retryCheck(retryCount + 1);
                    }
                }, 5000);

            }

            @Override
            public void onSuccess(String result) {
                Logger.info(TAG, "网络连接正常");
                // Recovery is announced only after a reported failure has set networkOk to false.
                if (!isNetworkOk()) {
                    networkOk = true;
                    Logger.info(TAG, "通知：网络连接恢复正常");
                    if (VpnSessionManager.notifyCallback != null) {
                        reported = false;
                        VpnSessionManager.notifyCallback.onMessage("CHECK_NETWORK_SUCCESS", "网络连接恢复");
                    }
                }
                if (handler == null) {
                    Logger.error(TAG, "handler is null");
                    return;
                }
                if (generation != checkGeneration) {
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getInstance().retryCheck(0);
                    }
                }, SdpManager.timeoutMillis);
            }

        });
    }

    public void startCheck() {

        // Reads the static instance directly, so getInstance must have run first; a handler
        // missing after that call is created here.
        if (instance.handler == null) {
            Looper looper = HandlerThreadProvider.getInstance().getHandlerThread().getLooper();
            if (looper == null) {
                Logger.error(TAG, "handlerThread getLooper is null");
                return;
            }
            instance.handler = new Handler(looper);
        }
        restartPending = false;
        if (SdpManager.timeoutMillis <= 0) {
            Logger.info(TAG, "未开启健康检查");
            return;
        }
        // Keeps a second startCheck from queueing a parallel chain of probes.
        if (checking) {
            Logger.info(TAG, "正在执行");
            return;
        }

        if (handler == null) {
            Logger.error(TAG, "handler is null");
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getInstance().retryCheck(0);
            }
        }, SdpManager.timeoutMillis);
        // Set after posting; retryCheck clears it when the VPN is stopped or checks are disabled.
        checking = true;
    }

    public void stopCheck() {
        Logger.debug(TAG, "暂停健康检查");
        if (!checking) {
            Logger.debug(TAG, "健康检查没有在运行");
            return;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Probes already in flight see the new generation in their callback and do not post again.
        checkGeneration++;
        checking = false;
    }

    private static boolean isNetworkOk() {
        return networkOk;
    }
}
