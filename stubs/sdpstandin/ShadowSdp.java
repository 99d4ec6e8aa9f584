/*
 * Stand-in for the VPN's Go library (libgojni.so behind sdp.Sdp), which can't be had: Robolectric,
 * the Android host here, answers sdp.Sdp's native methods with these. It sends the single-packet
 * knock to the controller (UDP, signed with the activation secret), checks the id token against
 * the controller's public key from client-init, and opens the tunnel to the gateway, through which
 * inputPacket sends the device's packets. It resolves no names and sends nothing to the fixed VPN
 * routes or DNS servers: the DNS address is only kept.
 */
package sdpstandin;

import android.util.Base64;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import sdp.Action;
import sdp.DnsNotify;
import sdp.LogWriter;
import sdp.PacketFlow;
import sdp.Sdp;

@Implements(value = Sdp.class, isInAndroidSdk = false)
public class ShadowSdp {

    private static volatile boolean spaRunning;
    private static volatile String dnsAddr;
    private static volatile LogWriter logWriter;
    private static volatile Action action;
    private static volatile DnsNotify dnsNotify;
    private static volatile Socket tunnel;
    private static volatile DataOutputStream tunnelOut;

    @Implementation
    protected static void _init() {
    }

    /** Sends one knock; the code is the knock's time (never 0), or 0 when it could not be sent. */
    @Implementation
    protected static long startSPA(String json) {
        try {
            JSONObject knock = new JSONObject(json);
            String devid = knock.getString("devid");
            long time = System.currentTimeMillis();
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(knock.getString("key").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sign = Base64.encodeToString(mac.doFinal((devid + ":" + time).getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            byte[] packet = new JSONObject()
                    .put("devid", devid)
                    .put("traceid", knock.optString("traceid"))
                    .put("userid", knock.optString("userid"))
                    .put("time", String.valueOf(time))
                    .put("sign", sign)
                    .toString().getBytes(StandardCharsets.UTF_8);
            try (DatagramSocket socket = new DatagramSocket()) {
                socket.send(new DatagramPacket(packet, packet.length,
                        new InetSocketAddress(knock.getString("ip"), Integer.parseInt(knock.getString("port")))));
            }
            spaRunning = true;
            log("spa knock sent to " + knock.getString("ip") + ":" + knock.getString("port"));
            return time;
        } catch (Exception e) {
            log("spa knock failed: " + e);
            return 0;
        }
    }

    @Implementation
    protected static boolean stopSPA() {
        boolean was = spaRunning;
        spaRunning = false;
        return was;
    }

    @Implementation
    protected static long startSocks(PacketFlow flow, String json) {
        JSONObject config;
        try {
            config = new JSONObject(json);
            config.getString("serverAddr");
            config.getString("proxyPort");
            config.getString("idToken");
        } catch (Exception e) {
            return Sdp.JsonFormatError;
        }
        long protocolMode = config.optLong("protocolMode");
        if (protocolMode < 0 || protocolMode > Sdp.QuicMode) {
            return Sdp.ProtocolModeError;
        }
        try {
            byte[] der = Base64.decode(new JSONObject(config.getString("keyString")).getString("public_key"), Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
            if (!SdpGateway.verifyIdToken(config.getString("idToken"), key)) {
                return Sdp.IdTokenVerifyError;
            }
        } catch (Exception e) {
            return Sdp.IdTokenVerifyError;
        }
        try {
            closeTunnel();
            Socket socket = new Socket(config.getString("serverAddr"), Integer.parseInt(config.getString("proxyPort")));
            socket.getOutputStream().write((new JSONObject()
                    .put("deviceId", config.optString("deviceId"))
                    .put("userID", config.optString("userID"))
                    .put("idToken", config.getString("idToken"))
                    .toString() + "\n").getBytes(StandardCharsets.UTF_8));
            if (!"OK".equals(SdpGateway.readLine(socket.getInputStream()))) {
                socket.close();
                return Sdp.IdTokenVerifyError;
            }
            tunnel = socket;
            tunnelOut = new DataOutputStream(socket.getOutputStream());
            Thread reader = new Thread(() -> readTunnel(socket, flow), "sdp-tunnel");
            reader.setDaemon(true);
            reader.start();
            log("tunnel open to " + config.getString("serverAddr") + ":" + config.getString("proxyPort"));
            if (action != null) {
                action.alert(new JSONObject().put("msg", "SDP tunnel open").toString());
            }
            return Sdp.NoError;
        } catch (Exception e) {
            log("tunnel failed: " + e);
            return Sdp.LwipError;
        }
    }

    @Implementation
    protected static long inputPacket(byte[] data) {
        DataOutputStream out = tunnelOut;
        if (out == null) {
            return Sdp.LwipError;
        }
        try {
            synchronized (out) {
                out.writeShort(data.length);
                out.write(data);
                out.flush();
            }
            return Sdp.NoError;
        } catch (IOException e) {
            return Sdp.LwipError;
        }
    }

    @Implementation
    protected static void setDNSAddr(String dns) {
        dnsAddr = dns;
    }

    @Implementation
    protected static void setLog(LogWriter writer) {
        logWriter = writer;
    }

    @Implementation
    protected static void setAction(Action sdkAction) {
        action = sdkAction;
    }

    @Implementation
    protected static void setDnsNotify(DnsNotify notify) {
        dnsNotify = notify;
    }

    @Resetter
    public static void reset() {
        closeTunnel();
        spaRunning = false;
        dnsAddr = null;
        logWriter = null;
        action = null;
        dnsNotify = null;
    }

    private static void readTunnel(Socket socket, PacketFlow flow) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                byte[] packet = new byte[in.readUnsignedShort()];
                in.readFully(packet);
                flow.writePacket(packet);
            }
        } catch (IOException e) {
            // tunnel closed
        }
    }

    private static void closeTunnel() {
        Socket socket = tunnel;
        tunnel = null;
        tunnelOut = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    private static void log(String message) {
        LogWriter writer = logWriter;
        if (writer != null) {
            writer.writeLog(1, message);
        }
    }
}
