/*
 * Stand-in for the host app's base library event centre (dingtalkbase.event), which no registry
 * serves: listeners registered with a centre get the events posted to it.
 */
package com.alibaba.android.dingtalkbase.event;

public interface EventCenterAPI {

    class Event {
        public int type;
        public Object data;
    }

    interface EventListener {
        void onEvent(Event event);
    }

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);

    void postEvent(Event event);
}
