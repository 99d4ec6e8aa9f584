/*
 * Stand-in for the SDP gateway of the zero-trust VPN (a network server that can't be had), on this
 * machine's loopback address. A tunnel opens with one line of JSON that carries the id token; the
 * gateway admits it when the controller signed the token and it has not expired. After that it
 * takes the device's packets (two-byte length, then the packet), keeps count, and answers as the
 * peer behind it would, in the same frames: an IPv4 ICMP echo request (a ping) comes back as its
 * echo reply, from the address it was sent to; other packets reach no service and get no answer.
 */
package sdpstandin;

import android.util.Base64;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class SdpGateway implements Closeable {

    private final PublicKey tokenKey;
    private final AtomicInteger tunnels = new AtomicInteger();
    private final AtomicInteger packets = new AtomicInteger();
    private ServerSocket server;

    public SdpGateway(PublicKey tokenKey) {
        this.tokenKey = tokenKey;
    }

    public void start() throws IOException {
        server = new ServerSocket();
        server.bind(new InetSocketAddress(InetAddress.getByName(SdpController.HOST), 0));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread tunnel = new Thread(() -> serve(socket), "sdp-gateway-tunnel");
                    tunnel.setDaemon(true);
                    tunnel.start();
                } catch (IOException e) {
                    // closed
                }
            }
        }, "sdp-gateway");
        accept.setDaemon(true);
        accept.start();
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Tunnels admitted so far. */
    public int tunnels() {
        return tunnels.get();
    }

    /** Packets received through the tunnels. */
    public int packets() {
        return packets.get();
    }

    @Override
    public void close() {
        try {
            server.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            String hello = readLine(in);
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            if (hello == null || !verifyIdToken(new JSONObject(hello).optString("idToken"), tokenKey)) {
                out.write("DENIED\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            tunnels.incrementAndGet();
            out.write("OK\n".getBytes(StandardCharsets.UTF_8));
            out.flush();
            while (true) {
                byte[] packet = new byte[in.readUnsignedShort()];
                in.readFully(packet);
                packets.incrementAndGet();
                byte[] reply = echoReply(packet);
                if (reply != null) {
                    out.writeShort(reply.length);
                    out.write(reply);
                    out.flush();
                }
            }
        } catch (Exception e) {
            // the device closed the tunnel
        }
    }

    /** The peer's echo reply to an IPv4 ICMP echo request: addresses swapped, type 0, checksums made anew; else null. */
    private static byte[] echoReply(byte[] packet) {
        if (packet.length < 20 || (packet[0] & 0xf0) != 0x40 || packet[9] != 1) {
            return null;
        }
        int header = (packet[0] & 0x0f) * 4;
        int length = (packet[2] & 0xff) << 8 | (packet[3] & 0xff);
        if (length > packet.length || length < header + 8 || packet[header] != 8) {
            return null;
        }
        byte[] reply = Arrays.copyOf(packet, length);
        System.arraycopy(packet, 12, reply, 16, 4);
        System.arraycopy(packet, 16, reply, 12, 4);
        reply[8] = 64; // the peer's own time to live
        reply[header] = 0;
        checksum(reply, 0, header, 10);
        checksum(reply, header, length, header + 2);
        return reply;
    }

    /** The internet checksum of bytes from..to, written at the field at, which counts as 0. */
    private static void checksum(byte[] packet, int from, int to, int at) {
        packet[at] = 0;
        packet[at + 1] = 0;
        int sum = 0;
        for (int i = from; i < to; i += 2) {
            sum += (packet[i] & 0xff) << 8 | (i + 1 < to ? packet[i + 1] & 0xff : 0);
        }
        while (sum >> 16 != 0) {
            sum = (sum & 0xffff) + (sum >> 16);
        }
        packet[at] = (byte) (~sum >> 8);
        packet[at + 1] = (byte) ~sum;
    }

    /** One line, byte by byte, so that no packet after it is read ahead. */
    static String readLine(java.io.InputStream in) throws IOException {
        java.io.ByteArrayOutputStream line = new java.io.ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            line.write(b);
        }
        return b == -1 && line.size() == 0 ? null : line.toString("UTF-8");
    }

    /** An RS256 JSON web token signed with the key's pair, within its expiry. */
    public static boolean verifyIdToken(String token, PublicKey key) {
        try {
            String[] parts = token.split("\\.");
            if (parts.length != 3) {
                return false;
            }
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(key);
            signature.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8));
            if (!signature.verify(Base64.decode(parts[2], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING))) {
                return false;
            }
            JSONObject claims = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
            return claims.optLong("exp") > System.currentTimeMillis() / 1000;
        } catch (Exception e) {
            return false;
        }
    }
}
