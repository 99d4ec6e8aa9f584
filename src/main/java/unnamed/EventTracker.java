package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The host's tracking: clicks by their spm-d name, control clicks and custom events, kept for the upload. */
public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public final List<String> clicks = new CopyOnWriteArrayList<>();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /** Custom events and control clicks, with their arguments, as sent. */
    public final List<String> events = new CopyOnWriteArrayList<>();

    public void ctrlClicked(String name, java.util.Map<String, String> args) {
        events.add("click:" + name + args);
    }

    public void customEvent(String name, java.util.Map<String, String> args) {
        events.add("event:" + name + args);
    }

    public void uploadClickPropsWithSpmD(String spmD) {
        clicks.add(spmD);
        Log.i("EventTracker", "click " + spmD);
    }
}
