/*
 * Stand-in for the host app's security AOP wrapper of android.net.wifi.WifiManager, which no
 * registry serves: it hands on to the method it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.net.wifi;

public final class WifiManager {

    private WifiManager() {
    }

    public static android.net.wifi.WifiInfo getConnectionInfo(android.net.wifi.WifiManager manager) {
        return manager.getConnectionInfo();
    }
}
