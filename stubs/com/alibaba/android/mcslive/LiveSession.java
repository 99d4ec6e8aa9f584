/*
 * Stand-in for the host app's live-stream SDK (mcslive), which is not rebuilt: a live session on a
 * client; a state change goes to each listener.
 */
package com.alibaba.android.mcslive;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveSession implements ILiveSession {
    private final LiveClient client;
    public final List<LiveStateListener> listeners = new CopyOnWriteArrayList<>();
    private LiveState state = LiveState.Idle;

    public LiveSession(LiveClient client) {
        this.client = client;
    }

    public LiveClient getClient() {
        return client;
    }

    public void addLiveStateListener(LiveStateListener listener) {
        listeners.add(listener);
    }

    public void removeLiveStateListener(LiveStateListener listener) {
        listeners.remove(listener);
    }

    public void setState(LiveState state) {
        LiveState last = this.state;
        this.state = state;
        for (LiveStateListener listener : listeners) {
            listener.onStateChange(last, state);
        }
    }
}
