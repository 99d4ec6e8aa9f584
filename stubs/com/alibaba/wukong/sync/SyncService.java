/*
 * Stand-in for the host app's IM SDK sync service (com.alibaba.wukong.sync), which no registry
 * serves: handlers and stream listeners register by channel and topic; the IM server stand-in
 * hands its pushes here, and each reaches the handlers of its topic and business type with the
 * models of the handler's class. Answers come back through the SyncAck.
 */
package com.alibaba.wukong.sync;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SyncService {

    private static final SyncService INSTANCE = new SyncService();

    public final List<SyncDataHandler<?>> handlers = new CopyOnWriteArrayList<>();
    public final List<Object[]> streamListeners = new CopyOnWriteArrayList<>();

    public static SyncService getInstance() {
        return INSTANCE;
    }

    public void addSyncDataHandler(SyncDataHandler<?> handler) {
        handlers.add(handler);
    }

    public void addStreamEventListener(SyncType syncType, String topic, SyncEventListener listener) {
        streamListeners.add(new Object[]{syncType, topic, listener});
    }

    /**
     * Delivers one push; the ack is shared by the handlers that take it. Models of another class
     * than a handler's are left out for that handler.
     */
    @SuppressWarnings("unchecked")
    public <T> SyncAck push(SyncType syncType, String topic, int bizType, List<?> models) {
        SyncAck ack = new SyncAck();
        for (SyncDataHandler<?> handler : handlers) {
            if (handler.syncType == syncType && handler.topic.equals(topic) && handler.bizType == bizType) {
                List<Object> typed = new ArrayList<>();
                for (Object model : models) {
                    if (handler.modelClass.isInstance(model)) {
                        typed.add(model);
                    }
                }
                ((SyncDataHandler<Object>) handler).onReceived(typed, ack);
            }
        }
        return ack;
    }

    /**
     * The server has more for this topic than it pushes: the topic's stream listeners are to pull.
     */
    public SyncAck tooLong2(SyncType syncType, String topic) {
        SyncAck ack = new SyncAck();
        for (Object[] entry : streamListeners) {
            if (entry[0] == syncType && entry[1].equals(topic)) {
                ((SyncEventListener) entry[2]).onTooLong2(ack);
            }
        }
        return ack;
    }
}
