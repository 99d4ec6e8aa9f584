package unnamed;

import android.util.Base64;

/** Writes a signature's bytes as text: Base64, on one line. */
public class ByteEncoder {

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
