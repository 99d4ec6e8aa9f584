package unnamed;

import com.hd.hda300.sdk.SdkGlobals;
import com.hd.hda300.sdk.enumerate.ProbeStateEnum;
import com.hd.hda300.sdk.event.SocketTimeoutDisconnect;

/**
 * The periodic check of the probe link: a probe that was set up and has sent nothing for a whole
 * period is taken as gone (SocketTimeoutDisconnect), once until it is heard again.
 */
public class ProbeRequest {

    private boolean reported;

    public void check(long period) {
        if (SdkGlobals.ImageState.deviceAddress == null
                || !ProbeStateEnum.INIT_COMPLETE.equals(SdkGlobals.ImageState.probeState)) {
            return;
        }
        boolean stale = System.currentTimeMillis() - ProbeDataDispose.lastReceiveTime > period;
        if (stale && !reported) {
            EventBusHelper.post(new SocketTimeoutDisconnect());
        }
        reported = stale;
    }
}
