/*
 * Stand-in for the SDP gateway of the zero-trust VPN (a network server that can't be had), on this
 * machine's loopback address. A tunnel opens with one line of JSON that carries the id token; the
 * gateway admits it when the controller signed the token and it has not expired. After that it
 * takes the device's packets (two-byte length, then the packet) and keeps count; it forwards none.
 */
package sdpstandin;

import android.util.Base64;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.security.Signature;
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
            OutputStream out = s.getOutputStream();
            if (hello == null || !verifyIdToken(new JSONObject(hello).optString("idToken"), tokenKey)) {
                out.write("DENIED\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            tunnels.incrementAndGet();
            out.write("OK\n".getBytes(StandardCharsets.UTF_8));
            out.flush();
            while (true) {
                int length = in.readUnsignedShort();
                in.readFully(new byte[length]);
                packets.incrementAndGet();
            }
        } catch (Exception e) {
            // the device closed the tunnel
        }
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
