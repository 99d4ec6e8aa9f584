/*
 * Defines a charset with a 64-character alphabet of letters, digits, plus and comma. It accepts
 * printable ASCII characters except the replacement byte.
 */
package unnamed;

public class CustomBase64Codec extends ExtendedCharset {
    public CustomBase64Codec(String s, String[] aliases) {
        super(s, aliases, "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+,", true);
    }

    @Override
    public boolean isValidChar(char s) {
        // This check comes first, so that byte is rejected even though it lies in the printable
        // range.
        if (s == this.getReplacementByte()) {
            return false;
        } else {
            if (s >= ' ' && s <= '~') {
                return true;
            }
            return false;
        }
    }

    @Override
    public byte getDefaultReplacementByte() {
        return 45;
    }

    @Override
    public byte getReplacementByte() {
        return 38;
    }
}
