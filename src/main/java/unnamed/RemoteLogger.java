package unnamed;

import android.util.Log;

/** The mail module's log that the host uploads; here the device log, under its own tag. */
public final class RemoteLogger {
    private RemoteLogger() {
    }

    public static void log(String tag, String message) {
        Log.i("Remote/" + tag, message);
    }
}
