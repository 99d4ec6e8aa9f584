/*
 * Stand-in for the HD-A300 ultrasound probe (a device): a peer on loopback that joins the SDK's
 * socket server the way the probe does over Wi-Fi Direct, and speaks the SDK's frame format
 * (unnamed.ProtocolUtil): it names itself (43/B1: number, type, firmware), reports its battery
 * (43/B0) once activated, freezes and goes live on the F0/00 command (answering 43/A0 with the
 * state), answers the 43/A3 heartbeat while frozen, acknowledges every other setting (FF) and
 * keeps the settings it was sent. Frames are what its starter gives it (sendFrame): lines of
 * samples, sent as B-mode line records (0x42, line number, samples) while live.
 */
package hda300standin;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ProtocolPacket;
import unnamed.ProtocolUtil;
import unnamed.SocketSender;

public class Hda300Probe implements Closeable {

    public static final int LINES = 160;
    public static final int SAMPLES = 510;
    private static final int RECORD = 512;
    private static final int RECORDS_PER_PACKET = 8;

    private final Socket socket;
    private final OutputStream out;
    private final int battery;
    /** Every command received, as {command, sub-command, payload...}. */
    public final List<byte[]> received = Collections.synchronizedList(new ArrayList<>());
    public volatile boolean live;

    /** Joins the SDK's server on this machine (port of the setting hda300.port) and names itself. */
    public Hda300Probe(int number, String type, String firmware, int battery) throws IOException {
        this.battery = battery;
        socket = new Socket("127.0.0.1", SocketSender.port());
        out = socket.getOutputStream();
        Thread reader = new Thread(this::read, "hda300-probe");
        reader.setDaemon(true);
        reader.start();
        byte[] id = (type + firmware).getBytes("US-ASCII");
        byte[] payload = new byte[1 + id.length];
        payload[0] = (byte) number;
        System.arraycopy(id, 0, payload, 1, id.length);
        send(0x43, 0xB1, payload);
    }

    /** One frame of LINES x SAMPLES echoes, sent as line records while live. */
    public synchronized void sendFrame(byte[] frame) throws IOException {
        if (!live) {
            return;
        }
        for (int first = 0; first < LINES; first += RECORDS_PER_PACKET) {
            int count = Math.min(RECORDS_PER_PACKET, LINES - first);
            byte[] packet = new byte[ProtocolUtil.HEADER_LENGTH + 2 + count * RECORD];
            System.arraycopy(ProtocolUtil.FRAME_HEADER, 0, packet, 0, ProtocolUtil.HEADER_LENGTH);
            int length = count * RECORD;
            packet[ProtocolUtil.HEADER_LENGTH] = (byte) (length >> 8);
            packet[ProtocolUtil.HEADER_LENGTH + 1] = (byte) length;
            for (int i = 0; i < count; i++) {
                int at = ProtocolUtil.HEADER_LENGTH + 2 + i * RECORD;
                packet[at] = 0x42;
                packet[at + 1] = (byte) (first + i);
                System.arraycopy(frame, (first + i) * SAMPLES, packet, at + 2, SAMPLES);
            }
            out.write(packet);
        }
        out.flush();
    }

    private synchronized void send(int command, int sub, byte[] payload) throws IOException {
        out.write(new ProtocolPacket((byte) command, (byte) sub, payload).toBytes());
        out.flush();
    }

    private void read() {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] header = new byte[ProtocolUtil.HEADER_LENGTH];
            while (true) {
                in.readFully(header);
                int length = in.readUnsignedShort();
                int command = in.readUnsignedByte();
                int sub = in.readUnsignedByte();
                byte[] payload = new byte[length];
                in.readFully(payload);
                byte[] entry = new byte[2 + length];
                entry[0] = (byte) command;
                entry[1] = (byte) sub;
                System.arraycopy(payload, 0, entry, 2, length);
                received.add(entry);
                answer(command, sub, payload);
            }
        } catch (IOException ended) {
            // the SDK closed the connection
        }
    }

    private void answer(int command, int sub, byte[] payload) throws IOException {
        if (command == 0x43 && sub == 0xB1) {
            send(0x43, 0xB0, new byte[]{(byte) battery});
        } else if (command == 0x43 && sub == 0xA3) {
            // only a frozen probe answers: the SDK takes an answer as the probe being frozen
            if (!live) {
                send(0x43, 0xA3, new byte[0]);
            }
        } else if (command == 0xF0 && sub == 0x00) {
            live = payload.length > 0 && payload[0] == 1;
            send(0x43, 0xA0, new byte[]{(byte) (live ? 1 : 0)});
        } else if (command == 0xF0) {
            send(0xFF, sub, new byte[0]);
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }
}
