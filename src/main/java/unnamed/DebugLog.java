package unnamed;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void error(String message) {
        Log.e("DebugLog", String.valueOf(message));
    }
}
