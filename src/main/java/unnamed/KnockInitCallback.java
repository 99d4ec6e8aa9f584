/*
 * Handles the result of the first device-only knock started by SdkStartCallback. On success it
 * schedules KnockRetryRunnable 50 ms later on a handler bound to the shared HandlerThread, so the
 * client-init chain runs on that thread rather than on the caller's. On failure the caller's
 * callback gets KNOCK_ERROR, and the server code is only logged.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.meltera.idaas.sdp.service.FirstKnockDoorService;
import com.meltera.idaas.sdp.utils.LogType;

public class KnockInitCallback implements FirstKnockDoorService {
    public final SdkStartCallback sdkStartCallback;
    public final HandlerThread thread;
    public final Context context;

    public KnockInitCallback(SdkStartCallback sdkStartCallback, HandlerThread thread, Context context) {
        this.sdkStartCallback = sdkStartCallback;
        this.thread = thread;
        this.context = context;
    }

    @Override
    public void onSuccess(String data) {
        Logger3.event(VpnSessionManager.getLogTag(), LogType.LoginCode.knock_init, "result:" + data);
//             固定为异步调用
        Looper looper = thread.getLooper();
        // HandlerThread.getLooper returns null when the thread was never started or has already
        // ended. In that case the chain stops here and the caller is told KNOCK_ERROR.
        if (looper == null) {
            Logger3.debug(VpnSessionManager.getLogTag(), "handlerThread getLooper is null");
            sdkStartCallback.callback.onFail("KNOCK_ERROR", "handlerThread getLooper is null");
            return;
        }
        Handler handler = new Handler(looper);
        handler.postDelayed(new KnockRetryRunnable(this, handler), 50);
    }


    @Override
    public void onFail(String code, String err) {
        Logger3.eventError(VpnSessionManager.getLogTag(), LogType.LoginCode.knock_init, code + ":" + err, null);
        sdkStartCallback.callback.onFail("KNOCK_ERROR", "敲门失败");

    }

}
