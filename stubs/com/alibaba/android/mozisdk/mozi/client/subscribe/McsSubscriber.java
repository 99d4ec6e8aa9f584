/*
 * Stand-in for the host app's conference SDK client (mozisdk.mozi.client.subscribe), an RTC engine
 * that is not rebuilt: the client's subscriber. It keeps the streams it receives with the options
 * they were asked with; a stream that is not in the room fails. No media flows. A new audio forward
 * mode goes on to the SDK's audio subscriber.
 */
package com.alibaba.android.mozisdk.mozi.client.subscribe;

import com.alibaba.android.mozisdk.conf.SubscribeOption;
import com.alibaba.android.mozisdk.mozi.client.MoziRemoteStream;
import com.alibaba.android.mozisdk.utils.DDCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AudioSubscriber;
import unnamed.CallbackHelper;
import unnamed.ConfError;

public class McsSubscriber {
    public final Map<String, SubscribeOption> subscribed = new ConcurrentHashMap<>();
    private volatile ForwardMode audioForwardMode = ForwardMode.MCU;

    public AudioSubscriber audioSubscriber;

    public void subscribe(MoziRemoteStream stream, SubscribeOption option, DDCallback callback) {
        if (stream == null) {
            CallbackHelper.notifyFail(callback, ConfError.create("stream not in the room"));
            return;
        }
        subscribed.put(stream.getStreamId(), option);
        CallbackHelper.notifySuccess(callback, null);
    }

    public void unsubscribe(MoziRemoteStream stream, boolean force) {
        if (stream != null) {
            subscribed.remove(stream.getStreamId());
        }
    }

    public ForwardMode getAudioForwardMode() {
        return audioForwardMode;
    }

    public void applyAudioForwardMode(ForwardMode mode) {
        if (mode != null) {
            audioForwardMode = mode;
            if (audioSubscriber != null) {
                audioSubscriber.applyForwardMode(mode);
            }
        }
    }
}
