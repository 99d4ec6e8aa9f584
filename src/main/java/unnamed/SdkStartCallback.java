/*
 * Receives the permission outcome from requestPermissions during openVPN. Any failure, whatever
 * its code, reaches the wrapped caller callback as USER_CANCEL_AUTH. On success it registers the
 * network callback and starts the first knock with only the device id, empty user fields and the
 * knock_init log code, and KnockInitCallback receives the result.
 */
package unnamed;

import android.content.Context;
import android.os.HandlerThread;

import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.utils.DeviceDnsUtils;
import com.meltera.idaas.sdp.utils.LogType;

public class SdkStartCallback implements OnServiceCallback {
    public final OnServiceCallback callback;

    public SdkStartCallback(OnServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFail(String code, String err) {
        Logger3.exception(VpnSessionManager.getLogTag(), code, null);
        callback.onFail("USER_CANCEL_AUTH", "用户取消授权");


    }

    @Override
    public void onSuccess(String data) {
        Context context = SdpManager.getInstance().getContext();

        // Registered before the knock, so later network changes trigger re-knocks and DNS
        // refreshes; registerNetwork registers only once however often it is called.
        VpnSessionManager.ensureNetworkRegistered(context);

        HandlerThread handlerThread = HandlerThreadProvider.getInstance().getHandlerThread();
        Logger3.event(VpnSessionManager.getLogTag(), LogType.LoginCode.knock_init, "deviceId:" + DeviceDnsUtils.getDeviceId(SdpManager.getInstance().getContext()));
        SdpManager.getInstance().connectAsync(DeviceDnsUtils.getDeviceId(SdpManager.getInstance().getContext()), "", "", LogType.LoginCode.knock_init, new KnockInitCallback(SdkStartCallback.this, handlerThread, context));

    }
}
