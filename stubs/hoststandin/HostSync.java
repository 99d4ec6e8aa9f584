/*
 * Stand-in for the host app's start-up (not rebuilt): the sync listeners and handlers of the
 * bundle's host pieces that the host registers with the IM SDK's sync service, each on its topic.
 */
package hoststandin;

import com.alibaba.wukong.sync.SyncService;
import com.alibaba.wukong.sync.SyncType;

import com.alibaba.doraemon.Doraemon;

import unnamed.AliRtcConfSyncHandler;
import unnamed.FlashSharingPushHandler;
import unnamed.LiveDynamicMsgSyncHandler;
import unnamed.TeachBadgeSyncListener;

public final class HostSync {
    /** The teaching (home-school) badge topic. */
    public static final String TOPIC_TEACH = "teach";

    private static boolean registered;

    private HostSync() {
    }

    public static synchronized void registerAll() {
        if (registered) {
            return;
        }
        registered = true;
        SyncService sync = SyncService.getInstance();
        sync.addStreamEventListener(SyncType.SYNC_A, TOPIC_TEACH, new TeachBadgeSyncListener());
        sync.addSyncDataHandler(new LiveDynamicMsgSyncHandler());
        AliRtcConfSyncHandler.start(Doraemon.getContext());
    }

    /** A conference's flash-sharing pushes are handled while the host shows that conference. */
    public static FlashSharingPushHandler joinConference(int confId) {
        FlashSharingPushHandler handler = new FlashSharingPushHandler(confId);
        SyncService.getInstance().addSyncDataHandler(handler);
        return handler;
    }

    public static void leaveConference(FlashSharingPushHandler handler) {
        SyncService.getInstance().handlers.remove(handler);
    }
}
