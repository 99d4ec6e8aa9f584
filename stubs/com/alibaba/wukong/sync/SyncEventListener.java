/*
 * Stand-in for the host app's IM SDK sync (com.alibaba.wukong.sync), which no registry serves: the
 * events of a topic's stream (too many pushes missed, rebase, start and end of a sync round).
 */
package com.alibaba.wukong.sync;

import com.alibaba.android.sync.SyncDataExtend;

public interface SyncEventListener {
    void onTooLong2(SyncAck syncAck);

    void onRebase(SyncDataExtend syncDataExtend, SyncAck syncAck);

    void onEndSync(boolean hasMore);

    void onStartSync(boolean isReverse);
}
