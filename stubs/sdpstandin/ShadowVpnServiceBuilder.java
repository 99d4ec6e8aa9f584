/*
 * Stand-in for the device's VPN interface (TUN), which Robolectric, the Android host here, lacks:
 * VpnService.Builder keeps the addresses, routes and DNS servers it is given (nothing is routed by
 * them) and establish() hands out a loopback UDP socket in place of the interface, joined to the
 * device's side: as from a TUN, each read gives the app one packet that the device sent, and each
 * packet that the app writes comes to the device whole. As a TUN's (non-blocking unless asked
 * otherwise), a read with no packet waiting gives 0 at once: the socket's receiving side is shut
 * down, so that the system's read gives 0 (the Java stream's end, -1) while packets still queue; a
 * non-blocking socket would not do, as the JVM's stream throws where Android's gives 0. The app owns
 * the socket's descriptor (taken from its channel, whose package the test run opens) and closes it;
 * the channel stays held here, so that nothing else closes it.
 */
package sdpstandin;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.channels.DatagramChannel;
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
    /** The device's side of the last interface established. */
    public static volatile DatagramSocket device;
    /** The app's side of each interface established. */
    private static final List<DatagramChannel> interfaces = Collections.synchronizedList(new ArrayList<>());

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
        DatagramChannel app = DatagramChannel.open().bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        device = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        device.connect(app.getLocalAddress());
        app.connect(device.getLocalSocketAddress());
        interfaces.add(app);
        try {
            Field fd = app.getClass().getDeclaredField("fd");
            fd.setAccessible(true);
            Method shutdown = Class.forName("sun.nio.ch.Net").getDeclaredMethod("shutdown", FileDescriptor.class, int.class);
            shutdown.setAccessible(true);
            shutdown.invoke(null, fd.get(app), 0); // SHUT_RD
            return new ParcelFileDescriptor((FileDescriptor) fd.get(app));
        } catch (ReflectiveOperationException e) {
            throw new IOException(e);
        }
    }

    @Resetter
    public static void reset() {
        addresses.clear();
        routes.clear();
        dnsServers.clear();
    }
}
