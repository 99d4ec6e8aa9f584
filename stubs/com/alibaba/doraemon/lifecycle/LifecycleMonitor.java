/*
 * Stand-in for the host app's doraemon library (lifecycle), which no registry serves: which of the
 * app's activities is in front, and whether none is started (the app is in the background; the host's
 * Application registers it for the activities' lifecycle).
 */
package com.alibaba.doraemon.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class LifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    private static final LifecycleMonitor INSTANCE = new LifecycleMonitor();
    private WeakReference<Activity> top = new WeakReference<>(null);

    public static LifecycleMonitor getInstance() {
        return INSTANCE;
    }

    private final java.util.Map<Activity, Boolean> started = new java.util.WeakHashMap<>();

    /** No activity of the running application is started. */
    public synchronized boolean isBackground() {
        android.content.Context app = com.alibaba.doraemon.Doraemon.getContext();
        for (Activity activity : started.keySet()) {
            if (activity.getApplication() == app) {
                return false;
            }
        }
        return true;
    }

    public Activity getForegroundTopActivity() {
        return top.get();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        top = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (top.get() == activity) {
            top = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        started.put(activity, Boolean.TRUE);
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        started.remove(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
