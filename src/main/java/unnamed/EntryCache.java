/*
 * Keeps a few CacheEntry objects in a shared static LruCache, keyed by an id concatenated with a
 * request timestamp. When a further entry is added, the least recently used one is evicted. Each
 * method first checks the instant-run IpChange hook. When AndroidInstantRuntime reports support
 * for that method's key, the hook's dispatch result is used instead of the body.
 */
package unnamed;

import android.util.LruCache;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.Map;

public class EntryCache {
    private static transient IpChange $ipChange;
    /**
     * Without an overridden sizeOf, LruCache counts every entry as 1, so this cache holds at most
     * three entries.
     */
    public static final LruCache<String, CacheEntry> cache = new LruCache<>(3);

    public static class CacheEntry {
        public String label;
        public final String key;
        public final Map<Long, String> values;

        public CacheEntry(String key, Map<Long, String> values) {
            this.key = key;
            this.values = values;
        }
    }

    public static CacheEntry get(String id, long requestTs) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2045747231")) {
            return (CacheEntry) ipChange.ipc$dispatch("2045747231", new Object[]{id, Long.valueOf(requestTs)});
        } else if (id == null) {
            return null;
        } else {
            // For id "abc" and requestTs 42 the key is "abc42". A hit also makes that entry the
            // most recently used.
            return cache.get(id + requestTs);
        }
    }

    public static void put(String id, long requestTs, CacheEntry entry) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "907068")) {
            ipChange.ipc$dispatch("907068", new Object[]{id, Long.valueOf(requestTs), entry});
        } else if (id != null && entry != null) {
            cache.put(id + requestTs, entry);
        }
    }
}
