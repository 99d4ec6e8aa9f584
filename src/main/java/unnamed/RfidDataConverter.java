package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Turns a frame of the "RFID_UART" ear-tag reader into the tag code: the reader sends the tag
 * number as ASCII text, framed by control bytes (STX/ETX, CR/LF) and padded with spaces.
 */
public final class RfidDataConverter {

    private RfidDataConverter() {
    }

    /**
     * Keeps the printable characters of the frame, e.g. "\u0002982000123456789\r\n" gives
     * "982000123456789". A null frame, or one with no printable character, gives null.
     */
    public static String convert(byte[] data) {
        if (data == null) {
            return null;
        }
        StringBuilder code = new StringBuilder();
        for (char c : new String(data, StandardCharsets.US_ASCII).toCharArray()) {
            if (c > ' ' && c < 0x7f) {
                code.append(c);
            }
        }
        return code.length() == 0 ? null : code.toString();
    }
}
