// Stand-in for the host's beehive event bus (com.alipay.mobile.beehive.eventbus): a subscriber.
package com.alipay.mobile.beehive.eventbus;

public interface IEventSubscriber {
    void onEvent(String eventName, Object data);
}
