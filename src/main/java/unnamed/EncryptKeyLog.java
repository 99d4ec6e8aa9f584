package unnamed;

import android.util.Log;

/** The encryption-key module's log; the parts are joined into one line. */
public final class EncryptKeyLog {
    private EncryptKeyLog() {
    }

    public static void error(String tag, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        Log.e(tag == null ? "EncryptKey" : tag, sb.toString());
    }
}
