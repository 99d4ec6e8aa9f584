/*
 * Stand-in for the host app's conference SDK pushes (mozisdk.mozi.idl.push), not rebuilt: hands a
 * conference's push events to the sessions that listen.
 */
package com.alibaba.android.mozisdk.mozi.idl.push;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfPushEventDispatcher {
    private static final ConfPushEventDispatcher INSTANCE = new ConfPushEventDispatcher();

    public interface Listener {
        void onPushEvent(ConfPushEvent event);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static ConfPushEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void dispatchPushEvent(ConfPushEvent event) {
        for (Listener listener : listeners) {
            listener.onPushEvent(event);
        }
    }
}
