/*
 * Stand-in for the host app's conference SDK (mozisdk), which is not rebuilt: told when a session's
 * live stream starts, pauses or ends.
 */
package com.alibaba.android.mozisdk.conf.live;

import unnamed.LiveStatus;

public interface LiveStatusChangeObserver {
    void onLiveStatusChange(LiveStatus status);
}
