package com.alibaba.android.rimet.extension.permission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BundleContextImpl;
import unnamed.PermissionInfo;

/** Stand-in for the host app's permission registry (not rebuilt): the permissions that bundles declare. */
public class BundlePermissionManager {

    private static final BundlePermissionManager INSTANCE = new BundlePermissionManager();

    private final Map<String, PermissionInfo> declared = new HashMap<>();

    public static BundlePermissionManager getInstance() {
        return INSTANCE;
    }

    public void registerContexts(List<BundleContextImpl> contexts) {
        for (BundleContextImpl context : contexts) {
            for (PermissionInfo info : context.getDeclaredPermissions()) {
                declared.put(info.getPermission(), info);
            }
        }
    }
}
