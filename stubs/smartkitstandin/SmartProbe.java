/*
 * Stand-in for the EX-32 Wi-Fi ultrasound probe (a device) of the SmartKit SDK: a peer on loopback
 * that speaks the kit's own formats as com.mimero.smartuskit reads them. It announces itself every
 * second by UDP to port 52012 (the 96-byte 55 AA FF 00 reply: manufacturer, model, firmware and
 * serial "EX-32 <channel><depth letter>..."), and serves the frame stream on TCP port 52001 of the
 * address of the setting smartkit.host. Every 50 ms it sends a status packet (sync
 * 5A A5 FF 00 5A A5 FF 00, byte 8 = FF, status at 12: byte 10 running, 11 gain, 12 mode) followed,
 * while running, by the 160 line packets of the frame its starter gave it (525 bytes each: sync,
 * line number at 8, 512 samples at 12). The 24-byte frame commands (55 AA FF 00 18 ...) start and
 * stop it by their byte 15; it keeps every other command it is sent.
 */
package smartkitstandin;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SmartProbe implements Closeable {

    public static final int LINES = 160;
    public static final int SAMPLES = 512;
    private static final int PACKET = 525;
    private static final byte[] SYNC = {0x5A, (byte) 0xA5, (byte) 0xFF, 0x00, 0x5A, (byte) 0xA5, (byte) 0xFF, 0x00};

    private final String serial;
    private final ServerSocket server;
    private final DatagramSocket announcer;
    private volatile boolean closed;
    private volatile byte[] frame;
    public volatile boolean running;
    public volatile int gain = 60;
    /** Every command other than frame commands, as sent. */
    public final List<byte[]> commands = Collections.synchronizedList(new ArrayList<>());

    public SmartProbe(String serial) throws IOException {
        this.serial = serial;
        String host = System.getProperty("smartkit.host", "127.0.0.1");
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName(host), 52001));
        announcer = new DatagramSocket();
        start(this::announce, "smartprobe-announce");
        start(this::serve, "smartprobe-serve");
    }

    /** The echoes to stream: LINES lines of SAMPLES samples. */
    public void setFrame(byte[] frame) {
        this.frame = frame;
    }

    private void announce() {
        byte[] reply = new byte[96];
        reply[0] = 0x55;
        reply[1] = (byte) 0xAA;
        reply[2] = (byte) 0xFF;
        put(reply, 16, "SMARTKIT");
        put(reply, 32, "EX-32");
        put(reply, 48, "3.0.15");
        put(reply, 64, serial);
        while (!closed) {
            try {
                announcer.send(new DatagramPacket(reply, reply.length, InetAddress.getLoopbackAddress(), 52012));
                Thread.sleep(1000);
            } catch (IOException | InterruptedException e) {
                return;
            }
        }
    }

    private void serve() {
        while (!closed) {
            try (Socket socket = server.accept()) {
                OutputStream out = socket.getOutputStream();
                Thread reader = new Thread(() -> read(socket), "smartprobe-read");
                reader.setDaemon(true);
                reader.start();
                while (!closed && !socket.isClosed()) {
                    out.write(stream());
                    out.flush();
                    Thread.sleep(50);
                }
            } catch (IOException | InterruptedException e) {
                // the kit dropped the connection, or the probe is closed
            }
        }
    }

    private void read(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                byte[] head = new byte[4];
                in.readFully(head);
                int length = head[0] == 0x55 ? in.readUnsignedByte() : 4;
                byte[] command = new byte[length];
                System.arraycopy(head, 0, command, 0, 4);
                if (length > 4) {
                    command[4] = (byte) length;
                    in.readFully(command, 5, length - 5);
                }
                if (length == 24) {
                    running = command[15] == 1;
                } else {
                    commands.add(command);
                }
            }
        } catch (IOException e) {
            // connection closed
        }
    }

    private byte[] stream() {
        byte[] data = frame;
        int lines = running && data != null ? LINES : 0;
        byte[] out = new byte[PACKET * (1 + lines)];
        System.arraycopy(SYNC, 0, out, 0, SYNC.length);
        out[8] = (byte) 0xFF;
        out[12 + 10] = (byte) (running ? 1 : 0);
        out[12 + 11] = (byte) gain;
        for (int l = 1; l <= lines; l++) {
            int at = PACKET * l;
            System.arraycopy(SYNC, 0, out, at, SYNC.length);
            out[at + 8] = (byte) l;
            System.arraycopy(data, (l - 1) * SAMPLES, out, at + 12, SAMPLES);
        }
        return out;
    }

    private static void put(byte[] into, int at, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, into, at, bytes.length);
    }

    private static void start(Runnable body, String name) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void close() throws IOException {
        closed = true;
        server.close();
        announcer.close();
    }
}
