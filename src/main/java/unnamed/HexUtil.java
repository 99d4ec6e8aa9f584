package unnamed;

/**
 * Bytes as upper-case hex, for the probe protocol's log lines.
 */
public final class HexUtil {

    private HexUtil() {}

    public static String byteToHex(byte b) {
        return String.format("%02X", b & 0xff);
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(byteToHex(b));
        }
        return sb.toString();
    }
}
