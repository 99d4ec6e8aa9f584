/*
 * Stand-in for the host app's IM SDK sync (com.alibaba.wukong.sync), which no registry serves: a
 * handler of the pushes of one topic and business type, registered with SyncService.
 */
package com.alibaba.wukong.sync;

import java.util.List;

public abstract class SyncDataHandler<T> {
    public final SyncType syncType;
    public final String topic;
    public final int bizType;
    public final Class<T> modelClass;

    public SyncDataHandler(SyncType syncType, String topic, int bizType, Class<T> modelClass) {
        this.syncType = syncType;
        this.topic = topic;
        this.bizType = bizType;
        this.modelClass = modelClass;
    }

    public abstract void onReceived(List<T> models, SyncAck ack);
}
