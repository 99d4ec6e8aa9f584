/*
 * Runs on the knock handler thread and starts the client-init request with InitParamRetryCallback
 * as the final receiver. It passes its own handler along, so every later retry is posted to the
 * same thread.
 */
package unnamed;

import android.os.Handler;

import com.meltera.idaas.sdp.utils.LogType;

public class KnockRetryRunnable implements Runnable {
    public final KnockInitCallback knockInitCallback;
    public final Handler handler;

    public KnockRetryRunnable(KnockInitCallback knockInitCallback, Handler handler) {
        this.knockInitCallback = knockInitCallback;
        this.handler = handler;
    }

    @Override
    public void run() {
        Logger3.event(VpnSessionManager.getLogTag(), LogType.LoginCode.client_init, "获取初始信息API被调用");
        VpnSessionManager.initClientWithRetry(knockInitCallback.context, new InitParamRetryCallback(KnockRetryRunnable.this), handler);
    }
}
