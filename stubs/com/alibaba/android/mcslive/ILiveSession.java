/*
 * Stand-in for the host app's live-stream SDK (mcslive), which is not rebuilt: a live session and
 * the client that streams it, which runs on the app's context; its state, told to its listeners.
 */
package com.alibaba.android.mcslive;

import android.content.Context;

public interface ILiveSession {
    LiveClient getClient();

    void addLiveStateListener(LiveStateListener listener);

    void removeLiveStateListener(LiveStateListener listener);

    interface LiveClient {
        Context getContext();
    }

    enum LiveState {
        Idle,
        Living,
        Paused,
        Stopped
    }

    interface LiveStateListener {
        void onStateChange(LiveState last, LiveState state);
    }
}
