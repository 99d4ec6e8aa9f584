package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The host's click tracking: each click is logged by its spm-d name and kept for the upload. */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public final List<String> clicks = new CopyOnWriteArrayList<>();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void uploadClickPropsWithSpmD(String spmD) {
        clicks.add(spmD);
        Log.i("EventTracker", "click " + spmD);
    }
}
