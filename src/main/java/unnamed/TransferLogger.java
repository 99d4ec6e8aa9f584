package unnamed;

import android.util.Log;

/** The IM message-transfer log. */
public final class TransferLogger {
    private TransferLogger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
