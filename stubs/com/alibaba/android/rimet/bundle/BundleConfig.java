package com.alibaba.android.rimet.bundle;

/**
 * Stand-in for the host app's bundle settings (not rebuilt): the host scans the manifest for
 * bundle initializers and takes framework listeners.
 */
public class BundleConfig {

    private static final BundleConfig INSTANCE = new BundleConfig();

    public static BundleConfig getInstance() {
        return INSTANCE;
    }

    public boolean isInitializerScanEnabled() {
        return true;
    }

    public boolean isFrameworkListenerEnabled() {
        return true;
    }
}
