/*
 * Stand-in for the host app's conference SDK (mozisdk), which is not rebuilt: the engine and the
 * session the user is in now (none until the host joins one), with the screen's plug-ins bound to it;
 * its settings (the layers' timeouts of SFU and MCU subscriptions, none unless the host sets them).
 */
package com.alibaba.android.mozisdk;

import com.alibaba.android.mozisdk.conf.IConfSession;

public class ConfEngine {

    private static final ConfEngine INSTANCE = new ConfEngine();

    private volatile IConfSession currentSession;

    public static ConfEngine getInstance() {
        return INSTANCE;
    }

    public IConfSession getCurrentSession() {
        return currentSession;
    }

    /** The conference screen's plug-ins, bound to the current session while there is one. */
    private final java.util.List<unnamed.BaseConfPlugin> plugins = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addPlugin(unnamed.BaseConfPlugin plugin) {
        plugins.add(plugin);
        if (currentSession != null) {
            plugin.bindConfSession(currentSession);
        }
    }

    public void setCurrentSession(IConfSession session) {
        IConfSession old = currentSession;
        currentSession = session;
        for (unnamed.BaseConfPlugin plugin : plugins) {
            if (old != null) {
                plugin.unbindConfSession();
            }
            if (session != null) {
                plugin.bindConfSession(session);
            }
        }
    }

    /** The engine's settings. */
    public static class Settings {
        public int[] sfuTimeouts;
        public int[] mcuTimeouts;
    }

    private final Settings settings = new Settings();

    public Settings getSettings() {
        return settings;
    }
}
