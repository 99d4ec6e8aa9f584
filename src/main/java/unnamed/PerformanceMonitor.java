package unnamed;

import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Counts the interactive-card data center's outcomes by code ("200" done, "400" remote failure,
 * "401" local failure), the cards it tracked and the pages it pulled; errors are logged.
 */
public class PerformanceMonitor {

    private static final PerformanceMonitor INSTANCE = new PerformanceMonitor();

    public final Map<String, AtomicLong> counts = new ConcurrentHashMap<>();

    public static PerformanceMonitor getInstance() {
        return INSTANCE;
    }

    private void add(String key, long amount) {
        AtomicLong count = counts.get(key);
        if (count == null) {
            counts.putIfAbsent(key, new AtomicLong());
            count = counts.get(key);
        }
        count.addAndGet(amount);
    }

    public void reportCount(String code, int count) {
        add(code, count);
    }

    public void recordError(String code, int count) {
        add(code, count);
    }

    public void reportError(Map<String, String> extraInfo, int code, String message) {
        add(String.valueOf(code), 1);
        Log.e("PerformanceMonitor", code + " " + message + " " + extraInfo);
    }

    public void trackCards(List<?> cards) {
        add("cards", cards == null ? 0 : cards.size());
    }

    public void trackPullCount(int pulls) {
        add("pulls", pulls);
    }

    public void record(String event) {
        Log.i("PerformanceMonitor", event);
    }
}
