package unnamed;

import com.alibaba.android.mozisdk.conf.SubscribeOption;
import com.alibaba.android.mozisdk.mozi.client.McsClientInterface;
import com.alibaba.android.mozisdk.mozi.client.MoziRemoteStream;
import com.alibaba.android.mozisdk.mozi.client.subscribe.ForwardMode;
import com.alibaba.android.mozisdk.mozi.client.subscribe.McsSubscriber;
import com.alibaba.android.mozisdk.utils.DDCallback;

/**
 * Subscribes the room's audio the way the client's subscriber forwards it when the strategy is
 * made: the mixed stream (MCU), or each member's stream, those in the room and those that come
 * (SFU). While disabled it holds no audio; enabled again, it takes it back if it was subscribed.
 */
public class DefaultAudioStrategy implements AudioStrategy {
    public final McsClientInterface client;
    public final ForwardMode forwardMode;
    public boolean enabled = true;
    public boolean subscribed;

    public DefaultAudioStrategy(McsClientInterface client) {
        this.client = client;
        this.forwardMode = client.getSubscriber().getAudioForwardMode();
    }

    @Override
    public ForwardMode getForwardMode() {
        return forwardMode;
    }

    @Override
    public void subscribe(DDCallback callback) {
        subscribed = true;
        if (enabled) {
            subscribeAudio(callback);
        } else {
            CallbackHelper.notifySuccess(callback, null);
        }
    }

    @Override
    public void unsubscribe() {
        if (subscribed && enabled) {
            unsubscribeAudio();
        }
        subscribed = false;
    }

    @Override
    public void onStreamAdded(MoziRemoteStream remoteStream) {
        if (forwardMode == ForwardMode.SFU && isActive()) {
            client.getSubscriber().subscribe(remoteStream, new SubscribeOption(true, false), null);
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        if (subscribed) {
            if (enabled) {
                subscribeAudio(null);
            } else {
                unsubscribeAudio();
            }
        }
    }

    @Override
    public boolean isActive() {
        return subscribed && enabled;
    }

    @Override
    public void release() {
        unsubscribe();
    }

    private void subscribeAudio(DDCallback callback) {
        McsSubscriber subscriber = client.getSubscriber();
        if (forwardMode == ForwardMode.MCU) {
            subscriber.subscribe(client.getMcuStream(), new SubscribeOption(true, false), callback);
            return;
        }
        for (MoziRemoteStream stream : client.getRemoteStreams()) {
            subscriber.subscribe(stream, new SubscribeOption(true, false), null);
        }
        CallbackHelper.notifySuccess(callback, null);
    }

    private void unsubscribeAudio() {
        McsSubscriber subscriber = client.getSubscriber();
        if (forwardMode == ForwardMode.MCU) {
            subscriber.unsubscribe(client.getMcuStream(), false);
            return;
        }
        for (MoziRemoteStream stream : client.getRemoteStreams()) {
            subscriber.unsubscribe(stream, false);
        }
    }
}
