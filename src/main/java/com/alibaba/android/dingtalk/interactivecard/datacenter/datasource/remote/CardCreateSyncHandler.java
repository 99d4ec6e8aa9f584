/*
 * Receives card-creation pushes from the wukong SYNC_A channel (category "7", type 7060). It
 * converts the IDL models to InteractiveCardObject, reports them to PerformanceMonitor and passes
 * the list to ISyncDataSource.syncCreate.
 */
package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.idl.InteractiveCardModel;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncDataHandler;
import com.alibaba.wukong.sync.SyncType;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.LogUtils2;
import unnamed.PerformanceMonitor;

/**
 * Desc: sync a 同步下行卡片创建数据
 */
public class CardCreateSyncHandler extends SyncDataHandler<InteractiveCardModel> {

    private static final String TAG = "CardCreateSyncHandler";
    /**
     * Uses the same category as CardUpdateSyncHandler; only the type number (7060 here, 7061
     * there) separates creates from updates.
     */
    private static final String CARD_SYNC_CATEGORY = "7";
    private static final int CARD_SYNC_CREATE = 7060;

    private final ISyncDataSource syncDataSource;

    public CardCreateSyncHandler(ISyncDataSource syncDataSource) {
        super(SyncType.SYNC_A, CARD_SYNC_CATEGORY, CARD_SYNC_CREATE, InteractiveCardModel.class);
        this.syncDataSource = syncDataSource;
    }

    @Override
    public void onReceived(List<InteractiveCardModel> cardModels, SyncAck syncAck) {
        LogUtils2.d(TAG, "sync create data onReceived, size: ", String.valueOf((cardModels != null ? cardModels.size() : 0)));
        // The ack is sent before any check, so empty batches and batches dropped for lack of a
        // data source are still reported as delivered.
        if (null != syncAck) {
            syncAck.success();
        }

        if (CollectionUtils.isEmpty(cardModels)) {
            return;
        }

        // With no data source, the already-acknowledged batch is dropped here.
        if (null == syncDataSource) {
            LogUtils2.d(TAG, "sync data source is null.");
            return;
        }

        // Conversion runs only after both guards pass, so the monitor and syncCreate each see the
        // same converted list.
        List<InteractiveCardObject> interactiveCardObjectList = InteractiveCardObject.fromIdl(cardModels);
        PerformanceMonitor.getInstance().trackCards(interactiveCardObjectList);

        syncDataSource.syncCreate(interactiveCardObjectList);
    }
}
