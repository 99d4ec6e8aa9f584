package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The HD-A300 SDK's events go through the default EventBus.
 */
public final class EventBusHelper {

    private EventBusHelper() {}

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
