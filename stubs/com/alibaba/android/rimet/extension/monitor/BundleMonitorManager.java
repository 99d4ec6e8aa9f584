package com.alibaba.android.rimet.extension.monitor;

import android.util.Log;

import java.util.Map;

/** Stand-in for the host app's monitoring (not rebuilt): it writes each committed record to the log. */
public class BundleMonitorManager {

    private static final BundleMonitorManager INSTANCE = new BundleMonitorManager();

    private final Monitor monitor = (bundleId, point, values) -> Log.i("BundleMonitor", bundleId + " " + point + " " + values);

    public static BundleMonitorManager getInstance() {
        return INSTANCE;
    }

    public Monitor getMonitor() {
        return monitor;
    }

    public interface Monitor {
        void commit(String bundleId, String point, Map<String, String> values);
    }
}
