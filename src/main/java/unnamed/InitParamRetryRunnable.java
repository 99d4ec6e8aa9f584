/*
 * Delayed task that repeats the client-init step after InitParamRetryCallback reports a failure.
 * It walks back through KnockRetryRunnable and KnockInitCallback to recover the context, the
 * caller's original callback and the same handler. This round's outcome therefore goes to the
 * caller instead of to another InitParamRetryCallback.
 */
package unnamed;

import com.meltera.idaas.sdp.utils.LogType;

public class InitParamRetryRunnable implements Runnable {
    public final InitParamRetryCallback initParamRetryCallback;

    public InitParamRetryRunnable(InitParamRetryCallback initParamRetryCallback) {
        this.initParamRetryCallback = initParamRetryCallback;
    }

    @Override
    public void run() {
        Logger3.event(VpnSessionManager.getLogTag(), LogType.LoginCode.client_init, "重新，获取初始信息API被调用");
        KnockRetryRunnable knockRetryRunnable = initParamRetryCallback.knockRetryRunnable;
        KnockInitCallback knockInitCallback = knockRetryRunnable.knockInitCallback;
        VpnSessionManager.initClientWithRetry(knockInitCallback.context, knockInitCallback.sdkStartCallback.callback, knockRetryRunnable.handler);
    }
}
