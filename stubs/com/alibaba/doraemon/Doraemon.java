/*
 * Stand-in for the host app's doraemon library (com.alibaba.doraemon.Doraemon), which no registry
 * serves: the application context, whether the app runs as a debug build, and its shared services.
 */
package com.alibaba.doraemon;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class Doraemon {

    public static final int MODE_RELEASE = 0;
    public static final int MODE_DEBUG = 1;

    private static final com.alibaba.doraemon.eventbus.EventButler EVENT_BUTLER = new com.alibaba.doraemon.eventbus.EventButler();
    private static final com.alibaba.doraemon.statistics.Statistics STATISTICS = new com.alibaba.doraemon.statistics.Statistics();

    private Doraemon() {
    }

    public static Context getContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The host's shared services by name ("NAVIGATOR": the page navigator, "STATISTICS": the timed statistics,
     * "EVENTBUTLER": callbacks tied to a page, "LIFECYCLE": which activity is in front; "PULL*CACHE": the mini-app pull-down's file caches). */
    public static Object getArtifact(String name) {
        if ("NAVIGATOR".equals(name)) {
            return new com.alibaba.doraemon.navigator.Navigator();
        }
        if ("STATISTICS".equals(name)) {
            return STATISTICS;
        }
        if ("EVENTBUTLER".equals(name)) {
            return EVENT_BUTLER;
        }
        if ("LIFECYCLE".equals(name)) {
            return com.alibaba.doraemon.lifecycle.LifecycleMonitor.getInstance();
        }
        if ("PULLMINECACHE".equals(name) || "PULLRECENTCACHE".equals(name) || "PULLFLUSHCACHE".equals(name)) {
            return new com.alibaba.doraemon.cache.Cache();
        }
        throw new IllegalArgumentException("no artifact " + name);
    }

    public static int getRunningMode() {
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0 ? MODE_DEBUG : MODE_RELEASE;
    }
}
