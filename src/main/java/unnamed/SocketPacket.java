package unnamed;

/**
 * One command frame as read from the probe (header, length, command, sub-command, payload).
 */
public class SocketPacket {

    public final byte[] data;

    public SocketPacket(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }

    public byte getCommand() {
        return data[ProtocolUtil.HEADER_LENGTH + 2];
    }

    public byte getSubCommand() {
        return data[ProtocolUtil.HEADER_LENGTH + 3];
    }

    public byte[] getPayload() {
        int start = ProtocolUtil.HEADER_LENGTH + 4;
        byte[] payload = new byte[Math.max(0, data.length - start)];
        System.arraycopy(data, start, payload, 0, payload.length);
        return payload;
    }
}
