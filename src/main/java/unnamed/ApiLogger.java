package unnamed;

import android.util.Log;

public final class ApiLogger {
    private ApiLogger() {
    }

    public static void error(String tag, String... parts) {
        Log.e(tag, TextJoiner.concat(parts));
    }
}
