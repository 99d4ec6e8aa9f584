package com.alibaba.android.dingtalk.bundle;

import unnamed.BundleContext;

/**
 * Stand-in for the host app's bundle framework (not rebuilt): the entry point of a bundle, an
 * extension of the point "getApplications". The host creates it and calls b() with the bundle's
 * context once the bundle is registered.
 */
public abstract class BundleApplication {

    /** Called by the host with the bundle's context. */
    public void b(BundleContext context) {
    }

    /** The bundle's id. */
    public abstract String a();
}
