/*
 * Every method ignores its arguments and returns at once, so calling them changes no listener
 * state and no call order matters.
 */
package unnamed;

import com.alibaba.android.sync.SyncDataExtend;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncEventListener;

/**
 * No-op hooks for a {@link SyncEventListener}.
 */
public final class SyncListenerUtil {

    public static void setSyncEnabled(SyncEventListener listener, boolean enabled) {
    }

    public static void onSyncData(SyncEventListener listener, SyncDataExtend metadata, SyncAck syncAck) {
    }

    public static void setSyncPaused(SyncEventListener listener, boolean pause) {
        // do nothing
    }
}
