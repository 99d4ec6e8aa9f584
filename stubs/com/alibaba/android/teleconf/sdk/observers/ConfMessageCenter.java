/*
 * Stand-in for the host app's conference SDK (teleconf.sdk.observers), which no registry serves:
 * hands each conference's pushes to the observers of that conference.
 */
package com.alibaba.android.teleconf.sdk.observers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConfMessageCenter {

    public interface PushObserver {
        void onPush(int confId, Object push, int flag, Object extra);
    }

    private static final ConfMessageCenter INSTANCE = new ConfMessageCenter();

    private final List<PushObserver> observers = new CopyOnWriteArrayList<>();

    public static ConfMessageCenter getInstance() {
        return INSTANCE;
    }

    public void addObserver(PushObserver observer) {
        observers.add(observer);
    }

    public void removeObserver(PushObserver observer) {
        observers.remove(observer);
    }

    public void notifyPush(int confId, Object push, int flag, Object extra) {
        for (PushObserver observer : observers) {
            observer.onPush(confId, push, flag, extra);
        }
    }
}
