package unnamed;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Card rendering metrics: counts by module and point, and success and failure of rates.
 */
public final class CardMetrics {

    public static final Map<String, Double> COUNTS = new ConcurrentHashMap<>();

    private CardMetrics() {
    }

    private static synchronized void add(String key, double value) {
        Double old = COUNTS.get(key);
        COUNTS.put(key, old == null ? value : old + value);
    }

    public static void commitCount(String module, String point, double value) {
        add(module + "." + point, value);
    }

    public static void commitSuccess(String module) {
        add(module + ".success", 1);
    }

    public static void commitFail(String module, String arg, String errorCode) {
        add(module + ".fail." + errorCode, 1);
        Log.w("CardMetrics", module + " " + errorCode);
    }
}
