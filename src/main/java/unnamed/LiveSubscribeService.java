/*
 * Subscribes a live session to media streams through the McsClientInterface subscriber. Per-stream
 * subscriptions have audio turned off, track ConfStream state and report to the caller's callback.
 * The global MCU subscription is audio only and is just logged. Every subscribe attempt is timed
 * with StatisticTracker, begun before the request and closed as success or fail in its callback.
 * onCreate registers this service as a live state listener on the session and onDestroy removes
 * it.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mcslive.services.SubscribeService;
import com.alibaba.android.mozisdk.ConfEngine;
import com.alibaba.android.mozisdk.conf.ConfStream;
import com.alibaba.android.mozisdk.conf.SubscribeOption;
import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.mozi.client.subscribe.ForwardMode;
import com.alibaba.android.mozisdk.statistic.StatisticTracker;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.DDLog;

public class LiveSubscribeService extends VirtualBgBase implements SubscribeService, ILiveSession.LiveStateListener {
    private static final String TAG = "LiveSubscribeService";

    public final ILiveSession liveSession;
    public final McsClientInterface mcsClient;
    /**
     * Only stored here: setMcuAudioEnabled writes it and isMcuAudioEnabled reads it, and nothing
     * in this class changes a subscription because of it.
     */
    public boolean mcuAudioEnabled = true;

    public LiveSubscribeService(@NonNull ILiveSession liveSession,
                                @NonNull McsClientInterface mcsClient) {
        this.liveSession = liveSession;
        this.mcsClient = mcsClient;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        liveSession.addLiveStateListener(this);
    }

    public final void subscribeMcu(SubscribeOption subscribeOption) {
        DDLog.e(TAG, "subscribe global");
        final StatisticRecord r = StatisticTracker.getInstance().begin(mcsClient.getRoomId(), "mcs_subscribe_mcu");
        mcsClient.getSubscriber().subscribe(mcsClient.getMcuStream(), subscribeOption, new DDCallback() {
            @Override
            public void onSuccess(Object o) {
                DDLog.e(TAG, "subscribe global success");
                StatisticTracker.getInstance().success(r);
            }

            @Override
            public void onFail(ConfError error) {
                StatisticTracker.getInstance().fail(r, error);
                DDLog.e(TAG, "subscribe global failed " + error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        liveSession.removeLiveStateListener(this);
    }

    @Override
    public void setMcuAudioEnabled(boolean enabled) {
        DDLog.e(TAG, "setMcuAudioEnabled " + enabled);
        mcuAudioEnabled = enabled;
    }

    @Override
    public void subscribe(final ConfStream stream, SubscribeOption option, final DDCallback callback) {
        // A null stream fails the callback at once, without starting a statistic record or
        // contacting the subscriber.
        if (stream == null) {
            CallbackHelper.notifyFail(callback, ConfError.create("stream can't be null"));
            return;
        }
        DDLog.e(TAG, "subscribe stream " + stream.getLogInfo());
        // A stream that is already Subscribed keeps that state while it is re-subscribed. Any
        // other stream shows Subscribing until the callback sets Subscribed or NotSubscribed.
        if (stream.getSubscribeState() != ConfStream.SubscribeState.Subscribed) {
            stream.setSubscribeState(ConfStream.SubscribeState.Subscribing);
        }
        // A caller's option object is changed in place: audio is forced off and empty layers are
        // filled.
        if (option == null) {
            option = new SubscribeOption();
        }
        option.audio = false;
        // Layers the caller set are kept. Only a null value takes the engine's sfuTimeouts.
        if (option.layers == null) {
            option.layers = ConfEngine.getInstance().getSettings().sfuTimeouts;
        }
        final StatisticRecord record = StatisticTracker.getInstance().begin(mcsClient.getRoomId(), "mcs_subscribe_sfu");
        // The ConfStream's id selects the client-side stream that is actually subscribed.
        mcsClient.getSubscriber().subscribe(mcsClient.getStream(stream.getStreamId()), option, new DDCallback() {
            @Override
            public void onSuccess(Object data) {
                StatisticTracker.getInstance().success(record);
                DDLog.e(TAG, StringUtils.concat("subscribe stream success ",
                        stream.getLogInfo(), ", cost ", String.valueOf(record.getCost())));
                stream.setSubscribeState(ConfStream.SubscribeState.Subscribed);
                CallbackHelper.notifySuccess(callback, null);
            }

            @Override
            public void onFail(ConfError error) {
                DDLog.e(TAG, StringUtils.concat("subscribe stream fail, ",
                        stream.getLogInfo(), String.valueOf(error)));
                // Failure always ends in NotSubscribed, so a stream that was Subscribed before a
                // failed re-subscribe is left NotSubscribed.
                stream.setSubscribeState(ConfStream.SubscribeState.NotSubscribed);
                StatisticTracker.getInstance().fail(record, error);
                CallbackHelper.notifyFail(callback, error);
            }
        });
    }

    @Override
    public void subscribeGlobal() {
        // Global subscription: audio on, video off, with mcuTimeouts as layers instead of the
        // sfuTimeouts used for single streams.
        SubscribeOption subscribeOption = new SubscribeOption();
        subscribeOption.audio = true;
        subscribeOption.video = false;
        subscribeOption.layers = ConfEngine.getInstance().getSettings().mcuTimeouts;
        subscribeMcu(subscribeOption);
    }

    @Override
    public void unsubscribe(ConfStream stream, boolean force) {
        if (stream == null) {
            return;
        }
        DDLog.e(TAG, "unsubscribe stream " + stream.getLogInfo());
        // force is passed through here, while unsubscribeGlobal always passes true.
        mcsClient.getSubscriber().unsubscribe(mcsClient.getStream(stream.getStreamId()), force);
    }

    @Override
    public void unsubscribeGlobal() {
        DDLog.e(TAG, "unSubscribe global");
        mcsClient.getSubscriber().unsubscribe(mcsClient.getMcuStream(), true);
    }

    @Override
    public ForwardMode getForwardMode() {
        // The forward mode is not kept locally: it is read from the subscriber here and written to
        // it in setAudioForwardMode.
        return mcsClient.getSubscriber().getAudioForwardMode();
    }

    @Override
    public boolean isMcuAudioEnabled() {
        return mcuAudioEnabled;
    }

    public final void notifyLiveStateChanged() {

    }

    @Override
    public void onStateChange(ILiveSession.LiveState last, ILiveSession.LiveState state) {
        notifyLiveStateChanged();
    }

    @Override
    public void setAudioForwardMode(ForwardMode audioForwardMode) {
        mcsClient.getSubscriber().applyAudioForwardMode(audioForwardMode);
    }
}
