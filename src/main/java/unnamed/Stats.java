package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The conference's usage events, "page/event", in order.
 */
public final class Stats {

    public static final List<String> EVENTS = new CopyOnWriteArrayList<>();

    private Stats() {
    }

    public static void trackEvent(String page, String event) {
        EVENTS.add(page + "/" + event);
        Log.i("Stats", page + "/" + event);
    }
}
