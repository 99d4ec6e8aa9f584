package com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.remote;

import com.alibaba.wukong.sync.SyncService;

/**
 * Registers the card create and update push handlers, both feeding one sync data source.
 */
public class SyncDataHandler {

    public final CardCreateSyncHandler createHandler;
    public final CardUpdateSyncHandler updateHandler;

    public SyncDataHandler(ISyncDataSource syncDataSource) {
        createHandler = new CardCreateSyncHandler(syncDataSource);
        updateHandler = new CardUpdateSyncHandler(syncDataSource);
        SyncService.getInstance().addSyncDataHandler(createHandler);
        SyncService.getInstance().addSyncDataHandler(updateHandler);
    }
}
