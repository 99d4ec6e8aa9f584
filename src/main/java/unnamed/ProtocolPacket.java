package unnamed;

/**
 * A command frame to the probe: command, sub-command and payload.
 */
public class ProtocolPacket extends ProtocolUtil {

    public final byte command;
    public final byte subCommand;
    public final byte[] payload;

    public ProtocolPacket() {
        this((byte) 0, (byte) 0, new byte[0]);
    }

    public ProtocolPacket(byte command, byte subCommand, byte[] payload) {
        this.command = command;
        this.subCommand = subCommand;
        this.payload = payload == null ? new byte[0] : payload;
    }

    @Override
    public byte[] toBytes() {
        byte[] frame = new byte[HEADER_LENGTH + 4 + payload.length];
        System.arraycopy(FRAME_HEADER, 0, frame, 0, HEADER_LENGTH);
        frame[HEADER_LENGTH] = (byte) (payload.length >> 8);
        frame[HEADER_LENGTH + 1] = (byte) payload.length;
        frame[HEADER_LENGTH + 2] = command;
        frame[HEADER_LENGTH + 3] = subCommand;
        System.arraycopy(payload, 0, frame, HEADER_LENGTH + 4, payload.length);
        return frame;
    }
}
