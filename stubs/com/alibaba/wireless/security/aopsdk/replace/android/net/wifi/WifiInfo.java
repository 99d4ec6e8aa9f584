/*
 * Stand-in for the host app's security AOP wrapper of android.net.wifi.WifiInfo, which no
 * registry serves: it hands on to the method it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.net.wifi;

public final class WifiInfo {

    private WifiInfo() {
    }

    public static String getSSID(android.net.wifi.WifiInfo info) {
        return info.getSSID();
    }
}
