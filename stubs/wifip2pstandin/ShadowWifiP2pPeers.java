/*
 * Stand-in for the phone's Wi-Fi Direct radio (a device, not rebuilt): Robolectric, the Android host
 * here, answers WifiP2pManager with its own shadow, which has no peer list. This shadow adds one:
 * the devices that the phone is connected to over Wi-Fi Direct (a probe's Wi-Fi Direct name, such
 * as "HD-A300-7" or "EX-32 ..."), which a test gives it, or the start through the setting
 * wifi.p2p.peer; requestPeers answers them on the channel's looper, as the radio does.
 */
package wifip2pstandin;

import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowWifiP2pManager;

@Implements(WifiP2pManager.class)
public class ShadowWifiP2pPeers extends ShadowWifiP2pManager {

    private static final List<WifiP2pDevice> PEERS = new ArrayList<>();

    /** The phone joins the Wi-Fi Direct group of the device with this name. */
    public static synchronized void connect(String deviceName) {
        WifiP2pDevice device = new WifiP2pDevice();
        device.deviceName = deviceName;
        device.deviceAddress = String.format("02:00:00:00:%02x:%02x", PEERS.size() / 256, PEERS.size() % 256);
        device.status = WifiP2pDevice.CONNECTED;
        PEERS.add(device);
    }

    @Implementation
    protected void requestPeers(WifiP2pManager.Channel channel, WifiP2pManager.PeerListListener listener) {
        WifiP2pDeviceList peers;
        synchronized (ShadowWifiP2pPeers.class) {
            if (PEERS.isEmpty() && System.getProperty("wifi.p2p.peer") != null) {
                connect(System.getProperty("wifi.p2p.peer"));
            }
            peers = new WifiP2pDeviceList(new ArrayList<>(PEERS));
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onPeersAvailable(peers));
    }

    @Resetter
    public static synchronized void reset() {
        PEERS.clear();
        ShadowWifiP2pManager.reset();
    }
}
