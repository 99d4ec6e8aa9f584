package unnamed;

import java.util.Arrays;

/**
 * The 64-character alphabet of a UTF-7 style charset: sextet values to characters and back.
 */
public class CharsetMapping {
    private final String alphabet;
    private final int[] sextets = new int[128];

    public CharsetMapping(String alphabet) {
        if (alphabet.length() != 64) {
            throw new IllegalArgumentException("alphabet must hold 64 characters: " + alphabet);
        }
        this.alphabet = alphabet;
        Arrays.fill(sextets, -1);
        for (int i = 0; i < 64; i++) {
            sextets[alphabet.charAt(i)] = i;
        }
    }

    /** The sextet value of a byte, or -1 when the byte is not in the alphabet. */
    public int getSextet(byte b) {
        return b >= 0 ? sextets[b] : -1;
    }

    public boolean contains(char c) {
        return c < 128 && sextets[c] >= 0;
    }

    public byte getChar(int sextet) {
        return (byte) alphabet.charAt(sextet);
    }
}
