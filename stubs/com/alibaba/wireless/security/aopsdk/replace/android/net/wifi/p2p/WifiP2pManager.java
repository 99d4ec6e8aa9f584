/*
 * Stand-in for the host app's security AOP wrapper of android.net.wifi.p2p.WifiP2pManager, which
 * no registry serves: it hands on to the method it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.net.wifi.p2p;

public final class WifiP2pManager {

    private WifiP2pManager() {
    }

    public static void requestPeers(android.net.wifi.p2p.WifiP2pManager manager,
            android.net.wifi.p2p.WifiP2pManager.Channel channel,
            android.net.wifi.p2p.WifiP2pManager.PeerListListener listener) {
        manager.requestPeers(channel, listener);
    }
}
