/*
 * Stand-in for the host app's base library event centre (dingtalkbase.event), which no registry
 * serves: hands each posted event to the registered listeners, in order.
 */
package com.alibaba.android.dingtalkbase.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultEventCenter implements EventCenterAPI {
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void registerListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void postEvent(Event event) {
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
