/*
 * Stand-in for the device's VPN interface (TUN), which Robolectric, the Android host here, lacks:
 * VpnService.Builder keeps the addresses, routes and DNS servers it is given (nothing is routed by
 * them) and establish() hands out a file in place of the interface. The device's side appends the
 * packets it sends to the file; the app reads them from its place in the file, and what the app
 * writes (the packets for the device) goes after them, where the device reads it.
 */
package sdpstandin;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {

    /** "address/prefix" of the last interface established, routes and DNS servers likewise. */
    public static final List<String> addresses = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> routes = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> dnsServers = Collections.synchronizedList(new ArrayList<>());
    /** The file of the last interface established. */
    public static volatile File tun;

    @RealObject
    private VpnService.Builder realBuilder;

    private final List<String> myAddresses = new ArrayList<>();
    private final List<String> myRoutes = new ArrayList<>();
    private final List<String> myDnsServers = new ArrayList<>();

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        myAddresses.add(address + "/" + prefixLength);
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        myRoutes.add(address + "/" + prefixLength);
        return realBuilder;
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        myDnsServers.add(address);
        return realBuilder;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        reset();
        addresses.addAll(myAddresses);
        routes.addAll(myRoutes);
        dnsServers.addAll(myDnsServers);
        tun = File.createTempFile("sdp-tun", null);
        tun.deleteOnExit();
        return ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
    }

    @Resetter
    public static void reset() {
        addresses.clear();
        routes.clear();
        dnsServers.clear();
    }
}
