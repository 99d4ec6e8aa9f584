/*
 * Process-wide LRU cache of CacheValue entries keyed by string, reached through INSTANCE. Null
 * keys are ignored on put and return null on get.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LruCacheHolder {
    public static final LruCacheHolder INSTANCE = new LruCacheHolder();
    public final LruCache<String, CacheValue> cache;

    /**
     * Public so tests can build caches separate from INSTANCE.
     */
    @VisibleForTesting
    public LruCacheHolder() {
        // The limit is 10 * 1024 * 1024 = 10,485,760 in the cache's size units. androidx LruCache
        // counts each entry as 1 unless sizeOf is overridden.
        cache = new LruCache<>(10 * 1024 * 1024);
    }

    public static LruCacheHolder getInstance() {
        return INSTANCE;
    }

    @Nullable
    public CacheValue get(@Nullable String key) {
        if (key == null) {
            return null;
        }
        return cache.get(key);
    }

    public void put(@Nullable String key, CacheValue value) {
        if (key == null) {
            return;
        }
        cache.put(key, value);
    }
}
