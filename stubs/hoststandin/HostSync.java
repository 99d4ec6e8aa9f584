/*
 * Stand-in for the host app's start-up (not rebuilt): the sync listeners and handlers of the
 * bundle's host pieces that the host registers with the IM SDK's sync service, each on its topic,
 * and the handlers of its enterprise configuration topics.
 */
package hoststandin;

import com.alibaba.android.rimet.biz.enterprise.config.ConfigTopics;
import com.alibaba.wukong.sync.SyncService;
import com.alibaba.wukong.sync.SyncType;

import com.alibaba.doraemon.Doraemon;

import unnamed.AliRtcConfSyncHandler;
import unnamed.FlashSharingPushHandler;
import unnamed.LiveDynamicMsgSyncHandler;
import unnamed.OrgConfigTopicHandler;
import unnamed.TeachBadgeSyncListener;

public final class HostSync {
    /** The teaching (home-school) badge topic. */
    public static final String TOPIC_TEACH = "teach";
    /** The enterprise configuration topic of the organisations' screens (splashes, themes, extra configuration). */
    public static final String TOPIC_ORG_CONFIG = "org_config";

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
        ConfigTopics.register(TOPIC_ORG_CONFIG, new OrgConfigTopicHandler());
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
