/*
 * Stand-in for the host app's security AOP wrapper of android.content.pm.PackageManager, which no
 * registry serves: it hands on to the call it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.content.pm;

import android.content.pm.PackageInfo;

import java.util.List;

public final class PackageManager {

    private PackageManager() {
    }

    public static List<PackageInfo> getInstalledPackages(android.content.pm.PackageManager manager, int flags) {
        return manager.getInstalledPackages(flags);
    }
}
