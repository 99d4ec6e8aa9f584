/*
 * Receives card-update pushes from the wukong SYNC_A channel (category "7", type 7061), acks them
 * at once, converts them to InteractiveCardUpdateObject and forwards them to
 * ISyncDataSource.syncUpdate. When FeatureSwitch enables batch updates, updates are merged per
 * card instance id in pendingUpdates, keeping the highest version. A single delayed task on the UI
 * handler flushes them after 1000 ms. pendingUpdates and the scheduled flag are guarded by the
 * pendingUpdates monitor, which both the receiving thread and the flush runnable take.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardUpdateObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardUpdateModel;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncDataHandler;
import com.alibaba.wukong.sync.SyncType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.FeatureSwitch;
import unnamed.LogUtils2;
import unnamed.UiHandlerHolder;

/**
 * Desc: sync a 同步下行卡片更新数据
 */
public class CardUpdateSyncHandler extends SyncDataHandler<InteractiveCardUpdateModel> {
    private static final String TAG = "CardUpdateSyncHandler";
    private static final String CARD_SYNC_CATEGORY = "7";
    private static final int CARD_SYNC_UPDATE = 7061;

    private final ISyncDataSource syncDataSource;
    /**
     * Maps a card instance id to the newest pending update for that card.
     */
    private final HashMap<Long, InteractiveCardUpdateObject> pendingUpdates = new HashMap<>();
    /**
     * Set to true when a flush is posted and cleared inside the flush, so at most one delayed
     * flush is pending at a time.
     */
    private boolean scheduled = false;

    public CardUpdateSyncHandler(ISyncDataSource syncDataSource) {
        super(SyncType.SYNC_A, CARD_SYNC_CATEGORY, CARD_SYNC_UPDATE, InteractiveCardUpdateModel.class);
        this.syncDataSource = syncDataSource;
    }

    @Override
    public void onReceived(List<InteractiveCardUpdateModel> interactiveCardUpdateModels, SyncAck syncAck) {
        LogUtils2.d(TAG, "sync update data onReceived, size: ", String.valueOf((interactiveCardUpdateModels != null ? interactiveCardUpdateModels.size() : 0)));
        // As with creates, the ack goes out before validation, so dropped batches still count as
        // delivered.
        if (null != syncAck) {
            syncAck.success();
        }

        if (CollectionUtils.isEmpty(interactiveCardUpdateModels)) {
            LogUtils2.d(TAG, "sync update data is null.");
            return;
        }

        if (null == syncDataSource) {
            LogUtils2.d(TAG, "sync data source is null.");
            return;
        }

        List<InteractiveCardUpdateObject> interactiveCardUpdateObjectList = InteractiveCardUpdateObject.fromIdl(interactiveCardUpdateModels);
        if (interactiveCardUpdateObjectList != null) {
            LogUtils2.d(TAG, "sync update:", interactiveCardUpdateObjectList.toString());
        }

        if (FeatureSwitch.isBatchUpdateEnabled()) {
            // 按卡片实例合并更新，只保留最新版本，1 秒后批量下发
            synchronized (pendingUpdates) {
                for (InteractiveCardUpdateObject obj : interactiveCardUpdateObjectList) {
                    InteractiveCardUpdateObject old = pendingUpdates.get(obj.cardInstanceId);
                    // Example: with version 3 pending for card 10, an incoming version 2 or 3 is
                    // ignored because the comparison is strict, and version 4 replaces it.
                    if (old == null || old.version < obj.version) {
                        pendingUpdates.put(obj.cardInstanceId, obj);
                    }
                }
                // Updates that arrive while a flush is pending just merge into the map and ride
                // along with that flush.
                if (!scheduled && !pendingUpdates.isEmpty()) {
                    scheduled = true;
                    UiHandlerHolder.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            List<InteractiveCardUpdateObject> updates;
                            synchronized (pendingUpdates) {
                                // The map is copied and cleared inside the lock, so updates that
                                // arrive during syncUpdate start a new window; the copy comes out
                                // in HashMap order, not arrival order.
                                updates = new ArrayList<>(pendingUpdates.values());
                                pendingUpdates.clear();
                                scheduled = false;
                            }
                            // syncUpdate runs outside the lock, so a slow update does not block
                            // new batches from being merged.
                            syncDataSource.syncUpdate(updates);
                        }
                    }, 1000);
                }
            }
        } else {
            // With batching off, each batch is forwarded unchanged, with no merging or version
            // filtering.
            syncDataSource.syncUpdate(interactiveCardUpdateObjectList);
        }
    }
}
