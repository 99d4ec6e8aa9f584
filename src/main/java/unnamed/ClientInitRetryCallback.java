/*
 * Receives the result of a client-init request started by VpnSessionManager.initClientWithRetry.
 * Success starts user authentication with the wrapped callback. Failure is logged, then one more
 * client-init attempt runs through ClientInitRetryRunnable, 100 ms later on the given handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.utils.LogType;

public class ClientInitRetryCallback implements OnServiceCallback {
    public final Context context;
    public final OnServiceCallback callback;
    public final Handler handler;

    public ClientInitRetryCallback(Context context, OnServiceCallback callback, Handler handler) {
        this.context = context;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void onFail(String code, String err) {
        Logger3.eventError(VpnSessionManager.getLogTag(), LogType.LoginCode.client_init, "clientInit faild " + code + ":" + err, null);
        // The retry goes through initClientThenAuthenticate, which does not retry again, so a
        // failure here gets exactly one further attempt from this class.
        handler.postDelayed(new ClientInitRetryRunnable(ClientInitRetryCallback.this), 100L);
    }

    @Override
    public void onSuccess(String data) {
        Logger3.event(VpnSessionManager.getLogTag(), LogType.LoginCode.client_init, "重新，获取初始化参数成功");
        VpnSessionManager.startAuthentication(context, callback);
    }
}
