package unnamed;

/**
 * The HD-A300 frame: FRAME_HEADER, a 2-byte big-endian length, the command, the sub-command and
 * the payload. For command frames (43, F0, F1, FF) the length counts the payload; for image frames
 * (42, 4D) it counts the records that follow it, each starting with its command byte. A packet to
 * send is a ProtocolUtil whose toBytes gives that frame.
 */
public abstract class ProtocolUtil {

    public static final byte[] FRAME_HEADER = {(byte) 0xA5, (byte) 0x5A};
    public static final int HEADER_LENGTH = FRAME_HEADER.length;

    public abstract byte[] toBytes();

    /** Big-endian unsigned value of count bytes at offset, read without consuming. */
    public static int readLength(SocketBuffer buffer, int offset, int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 8) | (buffer.peekByte(offset + i) & 0xff);
        }
        return value;
    }

    /** Unsigned value of length bytes of data from offset, big-endian or little-endian. */
    public static int bytesToInt(byte[] data, int offset, int length, boolean bigEndian) {
        int value = 0;
        for (int i = 0; i < length; i++) {
            int b = data[bigEndian ? offset + i : offset + length - 1 - i] & 0xff;
            value = (value << 8) | b;
        }
        return value;
    }

    /** Two bytes, high first, as an unsigned value: (0xFA, 0x10) gives 0xFA10. */
    public static int bytesToInt(byte high, byte low) {
        return ((high & 0xff) << 8) | (low & 0xff);
    }
}
