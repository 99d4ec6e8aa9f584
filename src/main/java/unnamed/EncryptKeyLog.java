package unnamed;

import android.util.Log;

/** The encryption-key module's log; the parts are joined into one line. */
public final class EncryptKeyLog {
    private EncryptKeyLog() {
    }

    public static void error(String tag, String... parts) {
        Log.e(tag == null ? "EncryptKey" : tag, TextJoiner.concat(parts));
    }
}
