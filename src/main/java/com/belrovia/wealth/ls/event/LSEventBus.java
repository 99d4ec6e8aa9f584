/*
 * Process-wide event bus, held as the single enum constant, that wraps one EventBusManager tagged
 * with TAG and forwards posts, registrations and unregistrations to it.
 */
package com.belrovia.wealth.ls.event;

import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.IEventSubscriber;
import com.alipay.mobile.beehive.eventbus.ThreadMode;

import unnamed.EventMessage;

public enum LSEventBus {

    INSTANCE;

    public static final String TAG = "LSEventBus";

    private EventBusManager eventBusManager = new EventBusManager(TAG);

    public final void postEvent(EventMessage eventMessage) {
        // A null message is ignored; otherwise only its name and data reach the manager.
        if (eventMessage == null) {
            return;
        }
        eventBusManager.post(eventMessage.getEventName(), eventMessage.getData());
    }

    public final void registerEvent(IEventSubscriber subscriber, ThreadMode threadMode, String... eventNames) {
        eventBusManager.register(subscriber, threadMode, eventNames);
    }

    public final void unregisterEvent(IEventSubscriber subscriber) {
        eventBusManager.unregister(subscriber);
    }

}
