/*
 * Stand-in for the host app's IM SDK sync (com.alibaba.wukong.sync), which no registry serves: a
 * handler of a topic's pushes that belong to one conference (the business type is the conference
 * id), on the SYNC_A channel.
 */
package com.alibaba.wukong.sync;

public abstract class SyncParaDataHandler<T> extends SyncDataHandler<T> {
    public SyncParaDataHandler(String topic, int bizType, Class<T> modelClass) {
        super(SyncType.SYNC_A, topic, bizType, modelClass);
    }
}
