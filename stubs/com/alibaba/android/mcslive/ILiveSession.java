/*
 * Stand-in for the host app's live-stream SDK (mcslive), which is not rebuilt: a live session and
 * the client that streams it, which runs on the app's context.
 */
package com.alibaba.android.mcslive;

import android.content.Context;

public interface ILiveSession {
    LiveClient getClient();

    interface LiveClient {
        Context getContext();
    }
}
