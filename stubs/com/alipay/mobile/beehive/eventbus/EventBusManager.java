// Stand-in for the host's beehive event bus (com.alipay.mobile.beehive.eventbus): a named bus that
// calls each subscriber registered for an event name, on the thread its ThreadMode asks for.
package com.alipay.mobile.beehive.eventbus;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBusManager {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private final String name;
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();

    public EventBusManager(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void register(IEventSubscriber subscriber, ThreadMode threadMode, String... eventNames) {
        registrations.add(new Registration(subscriber, threadMode, Arrays.asList(eventNames)));
    }

    public void unregister(IEventSubscriber subscriber) {
        for (Registration registration : registrations) {
            if (registration.subscriber == subscriber) {
                registrations.remove(registration);
            }
        }
    }

    public void post(String eventName, Object data) {
        for (Registration registration : registrations) {
            if (!registration.eventNames.contains(eventName)) {
                continue;
            }
            Runnable call = () -> registration.subscriber.onEvent(eventName, data);
            switch (registration.threadMode) {
                case UI:
                    new Handler(Looper.getMainLooper()).post(call);
                    break;
                case BACKGROUND:
                    BACKGROUND.execute(call);
                    break;
                default:
                    call.run();
            }
        }
    }

    private static final class Registration {
        final IEventSubscriber subscriber;
        final ThreadMode threadMode;
        final List<String> eventNames;

        Registration(IEventSubscriber subscriber, ThreadMode threadMode, List<String> eventNames) {
            this.subscriber = subscriber;
            this.threadMode = threadMode;
            this.eventNames = new ArrayList<>(eventNames);
        }
    }
}
