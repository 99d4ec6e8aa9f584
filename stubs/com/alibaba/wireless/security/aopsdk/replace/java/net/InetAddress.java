/*
 * Stand-in for the host app's security AOP wrapper of java.net.InetAddress, which no registry
 * serves: it hands on to the call it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.java.net;

public final class InetAddress {

    private InetAddress() {
    }

    public static String getHostAddress(java.net.InetAddress address) {
        return address.getHostAddress();
    }
}
