package com.alibaba.android.rimet.extension.event;

import android.os.Bundle;

import com.alibaba.android.dingtalk.extension.event.EventReceiver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.BundleContextImpl;

/**
 * Stand-in for the host app's event hub (not rebuilt): hands the host's events to the receivers
 * that the bundles registered for them.
 */
public class BundleEventManager {

    private static final BundleEventManager INSTANCE = new BundleEventManager();

    private final List<BundleContextImpl.EventReceiverInfo> receivers = new ArrayList<>();

    public static BundleEventManager getInstance() {
        return INSTANCE;
    }

    public void registerContexts(Collection<BundleContextImpl> contexts) {
        for (BundleContextImpl context : contexts) {
            receivers.addAll(context.getEventReceivers());
        }
    }

    /** The host sends one of its events ("dingtalk.login", ...). */
    public void sendEvent(String eventName, Bundle extras) {
        for (BundleContextImpl.EventReceiverInfo info : receivers) {
            if (info.getEvents().contains(eventName)) {
                EventReceiver receiver = info.getReceiver();
                receiver.onEvent(eventName, extras);
            }
        }
    }
}
