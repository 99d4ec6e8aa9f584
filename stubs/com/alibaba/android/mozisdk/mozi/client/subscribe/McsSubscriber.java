/*
 * Stand-in for the host app's conference SDK client (mozisdk.mozi.client.subscribe), an RTC engine
 * that is not rebuilt: the client's subscriber. It keeps the streams it receives with the options
 * they were asked with; a stream that is not in the room fails. No media flows.
 */
package com.alibaba.android.mozisdk.mozi.client.subscribe;

import com.alibaba.android.mozisdk.conf.SubscribeOption;
import com.alibaba.android.mozisdk.mozi.client.MoziRemoteStream;
import com.alibaba.android.mozisdk.utils.DDCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ConfError;

public class McsSubscriber {
    public final Map<String, SubscribeOption> subscribed = new ConcurrentHashMap<>();
    private volatile ForwardMode audioForwardMode = ForwardMode.MCU;

    public void subscribe(MoziRemoteStream stream, SubscribeOption option, DDCallback callback) {
        if (stream == null) {
            callback.onFail(ConfError.create("stream not in the room"));
            return;
        }
        subscribed.put(stream.getStreamId(), option);
        callback.onSuccess(null);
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
        }
    }
}
