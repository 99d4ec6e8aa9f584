/*
 * Stand-in for the host app's live-stream SDK (mcslive.services), which is not rebuilt: the live
 * session's subscribe service, as the session calls it.
 */
package com.alibaba.android.mcslive.services;

import com.alibaba.android.mozisdk.conf.ConfStream;
import com.alibaba.android.mozisdk.conf.SubscribeOption;
import com.alibaba.android.mozisdk.mozi.client.subscribe.ForwardMode;
import com.alibaba.android.mozisdk.utils.DDCallback;

public interface SubscribeService {
    void subscribe(ConfStream stream, SubscribeOption option, DDCallback callback);

    void unsubscribe(ConfStream stream, boolean force);

    void subscribeGlobal();

    void unsubscribeGlobal();

    void setMcuAudioEnabled(boolean enabled);

    boolean isMcuAudioEnabled();

    ForwardMode getForwardMode();

    void setAudioForwardMode(ForwardMode mode);
}
