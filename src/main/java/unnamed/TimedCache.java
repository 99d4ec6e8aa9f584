package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A map whose entries are forgotten once they are older than the cache's lifetime.
 */
public class TimedCache<K, V> {
    private final long lifetimeMs;
    private final Map<K, V> values = new HashMap<>();
    private final Map<K, Long> times = new HashMap<>();

    public TimedCache(long lifetimeMs) {
        this.lifetimeMs = lifetimeMs;
    }

    public synchronized V get(K key) {
        Long time = times.get(key);
        if (time == null || System.currentTimeMillis() - time >= lifetimeMs) {
            values.remove(key);
            times.remove(key);
            return null;
        }
        return values.get(key);
    }

    public synchronized void put(K key, V value) {
        values.put(key, value);
        times.put(key, System.currentTimeMillis());
    }

    public synchronized void clear() {
        values.clear();
        times.clear();
    }
}
