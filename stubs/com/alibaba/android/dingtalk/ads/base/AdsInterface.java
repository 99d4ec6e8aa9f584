/*
 * Stand-in for the host app's ad service (dingtalk.ads.base), an ad service that is not rebuilt:
 * slots by id, each with its listener; the host hands each slot's current ad (or none) to it, and
 * keeps the slots the user closed and the widgets hidden.
 */
package com.alibaba.android.dingtalk.ads.base;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AdsInterface {
    private static final AdsInterface INSTANCE = new AdsInterface();

    private final Map<String, AdsListener<Object>> listeners = new HashMap<>();
    public final Set<String> noEntryIds = new HashSet<>();
    public final Set<String> hiddenWidgets = new HashSet<>();

    public static AdsInterface getInterfaceImpl() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> void register(String slotId, AdsListener<T> listener) {
        listeners.put(slotId, (AdsListener<Object>) listener);
    }

    public synchronized void unregister(String slotId) {
        listeners.remove(slotId);
    }

    public synchronized void addNoEntryId(String slotId, boolean noEntry) {
        if (noEntry) {
            noEntryIds.add(slotId);
        } else {
            noEntryIds.remove(slotId);
        }
    }

    public synchronized void setWidgetHiden(String slotId, boolean hidden) {
        if (hidden) {
            hiddenWidgets.add(slotId);
        } else {
            hiddenWidgets.remove(slotId);
        }
    }

    /** The host's delivery of a slot's ad (null: none); a slot the user closed gets nothing. */
    public void publish(String slotId, Object ads) {
        AdsListener<Object> listener;
        synchronized (this) {
            listener = noEntryIds.contains(slotId) ? null : listeners.get(slotId);
        }
        if (listener != null) {
            listener.update(ads);
        }
    }
}
