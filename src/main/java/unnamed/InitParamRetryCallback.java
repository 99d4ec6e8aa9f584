/*
 * KnockRetryRunnable hands this callback to initClientWithRetry, so it receives what
 * ClientInitRetryCallback forwards: either the outcome of authenticateUser or the final
 * client-init failure. On failure it logs and posts InitParamRetryRunnable 100 ms later on the
 * knock handler. On success it starts authentication again with the caller's original callback,
 * taken from SdkStartCallback.
 */
package unnamed;

import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.utils.LogType;

public class InitParamRetryCallback implements OnServiceCallback {
    public final KnockRetryRunnable knockRetryRunnable;

    public InitParamRetryCallback(KnockRetryRunnable knockRetryRunnable) {
        this.knockRetryRunnable = knockRetryRunnable;
    }

    @Override
    public void onSuccess(String data) {
        Logger3.event(VpnSessionManager.getLogTag(), LogType.LoginCode.client_init, "获取初始化参数成功");
        KnockInitCallback knockInitCallback = knockRetryRunnable.knockInitCallback;
        VpnSessionManager.startAuthentication(knockInitCallback.context, knockInitCallback.sdkStartCallback.callback);
    }

    @Override
    public void onFail(String code, String err) {
        Logger3.eventError(VpnSessionManager.getLogTag(), LogType.LoginCode.client_init, "clientInit faild " + code + ":" + err, null);
        knockRetryRunnable.handler.postDelayed(new InitParamRetryRunnable(InitParamRetryCallback.this), 100L);
    }
}
