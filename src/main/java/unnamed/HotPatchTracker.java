package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks hot-patch applications: each start, success (with the patch source) and failure (with
 * its code, message and source), in order.
 */
public class HotPatchTracker {

    private static final HotPatchTracker INSTANCE = new HotPatchTracker();

    public final List<String> events = new ArrayList<>();

    public static HotPatchTracker getInstance() {
        return INSTANCE;
    }

    private synchronized void track(String event) {
        events.add(event);
        Log.i("HotPatchTracker", event);
    }

    public void onApplyStart() {
        track("start");
    }

    public void onApplySuccess(String source) {
        track("success " + source);
    }

    public void onApplyFailure(String code, String message, String source) {
        track("failure " + code + " " + message + " " + source);
    }
}
