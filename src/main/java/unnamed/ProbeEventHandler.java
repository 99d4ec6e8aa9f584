/*
 * Bridges probe socket events to a terminal-info listener and lets callers push image settings to
 * the probe. The constructor registers the instance on the event bus and release undoes it, so
 * every handler needs a matching release call. Socket events arrive on the main thread and are
 * turned into listener callbacks, mostly probe state changes. Probe and image state live in shared
 * SDK globals that this class reads and writes. A null listener is allowed; every callback is
 * skipped then.
 */
package unnamed;

import com.hd.hda300.sdk.SdkGlobals;
import com.hd.hda300.sdk.bean.ImageConfig;
import com.hd.hda300.sdk.bean.vo.ImageConfigVo;
import com.hd.hda300.sdk.enumerate.ImageStateEnum;
import com.hd.hda300.sdk.enumerate.ProbeStateEnum;
import com.hd.hda300.sdk.event.BaseEvent;
import com.hd.hda300.sdk.event.ProbeParamEvent;
import com.hd.hda300.sdk.event.SocketBatteryEvent;
import com.hd.hda300.sdk.event.SocketFreezeAndDefrostEvent;
import com.hd.hda300.sdk.event.SocketProbeEvent;
import com.hd.hda300.sdk.event.SocketProbeInitDoneEvent;
import com.hd.hda300.sdk.event.SocketProbeInitParamStartEvent;
import com.hd.hda300.sdk.event.SocketProbeInitStartEvent;
import com.hd.hda300.sdk.event.SocketTimeoutDisconnect;
import com.hd.hda300.sdk.listener.HDA300SdkTerminalInfoListener;
import com.hd.hda300.sdk.socket.event.SocketBaseEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProbeEventHandler {
    public final HDA300SdkTerminalInfoListener listener;

    public ProbeEventHandler(HDA300SdkTerminalInfoListener listener) {
        this.listener = listener;
        EventBusHelper
                .register(this);
    }

    public void release() {
        // Uses the same 5000 value that startHeartbeat schedules with; keep the two in step when
        // changing either.
        SocketSender.getInstance().cancel(5000);
        EventBusHelper
                .unregister(this);
    }

    public boolean updateImageConfig(ImageConfig config) {
        // Settings are accepted only once the probe has finished initializing; in any other state
        // this returns false without touching the stored config.
        if (ProbeStateEnum.INIT_COMPLETE.equals(SdkGlobals.ImageState.probeState)) {
            // The shared config is replaced before sending and stays replaced even if
            // sendConfigChanges fails and false is returned.
            SdkGlobals.ImageState.imageConfig = ImageConfigVo.copy(config);
            if (SdkGlobals.ImageState.sendConfigChanges()) {
                SdkGlobals.ImageState.imageConfig.refreshAlgorithmParam();
                // Bus subscribers get the stored copy, while the listener below is given the
                // caller's own config object.
                EventBusHelper.post(new ProbeParamEvent(SdkGlobals.ImageState.imageConfig));
                if (listener != null) {
                    listener.probeImgConfig(config);
                }
                return true;
            }
        }
        return false;
    }

    public void startHeartbeat() {
        SocketSender.getInstance().schedule(5000, SocketTask.of(new ProbeRequest(), new ProbeDataDispose()));
    }

    /**
     * Events are delivered in posting order on the main thread; events that match none of the
     * branches are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, priority = 500)
    public void event(SocketBaseEvent event) {
        if (event instanceof SocketBatteryEvent) {
            if (listener != null) {
                listener.probeBattery(((SocketBatteryEvent) event).getElectricQuantity());
            }
        } else if (event instanceof SocketProbeEvent) {
            if (listener != null) {
                listener.probeState(ProbeStateEnum.CONNECT);
                listener.probeId(SdkGlobals.ImageState.probeType.uniqueId());
            }
        } else if (event instanceof SocketProbeInitStartEvent) {
            if (listener != null) {
                listener.probeState(ProbeStateEnum.INITIALIZE);
            }

        } else if (event instanceof SocketProbeInitParamStartEvent) {
            if (listener != null) {
                listener.probeState(ProbeStateEnum.INITIALIZE_PARAM);
            }
        } else if (event instanceof SocketProbeInitDoneEvent) {
            // Publishes the config held in the globals to bus subscribers; the listener below is
            // handed the same object.
            EventBusHelper.post(new ProbeParamEvent(SdkGlobals.ImageState.imageConfig));

            if (listener != null) {
                listener.probeState(ProbeStateEnum.INIT_COMPLETE);
                listener.probeImgConfig(SdkGlobals.ImageState.imageConfig);
            }
        } else if (event instanceof SocketFreezeAndDefrostEvent) {
            if (listener != null) {
                listener.probeImageState(((SocketFreezeAndDefrostEvent) event).getImageState());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED, priority = 500)
    public void onTimeoutDisconnect(BaseEvent event) {
        if (event instanceof SocketTimeoutDisconnect) {
            if (listener != null) {
                listener.probeState(ProbeStateEnum.DISCONNECT);
            }
        }
    }

    public boolean isProbeReady() {
        return ProbeStateEnum.INIT_COMPLETE.equals(SdkGlobals.ImageState.probeState);
    }

    public boolean checkImageState(ImageStateEnum state) {
        return SdkGlobals.ImageState.setImageState(state);
    }
}
