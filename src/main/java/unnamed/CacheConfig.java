/*
 * Holds one process-wide set of cache settings, created lazily by getInstance. The defaults are 30
 * for maxCount, 102400 (100 × 1024) for sizeLimit, 1048576 (1024 × 1024) for maxSize, and enabled
 * set to true. Setters return the same instance so calls chain, e.g.
 * getInstance().setMaxCount(10).setEnabled(false), and every caller sees the change.
 */
package unnamed;

public class CacheConfig {
    public static CacheConfig instance;
    public boolean enabled;
    public int maxCount;
    public int maxSize;
    public int sizeLimit;

    private CacheConfig() {
        this.maxCount = 30;
        this.sizeLimit = 102400;
        this.maxSize = 1048576;
        this.enabled = true;
    }

    public static synchronized CacheConfig getInstance() {
        CacheConfig cacheConfig;
        // Creation happens under the class lock, so concurrent first calls still build only one
        // instance.
        synchronized (CacheConfig.class) {
            if (instance == null) {
                instance = new CacheConfig();
            }
            cacheConfig = instance;
        }
        return cacheConfig;
    }

    public int getMaxSize() {
        return this.maxSize;
    }

    public int getSizeLimit() {
        return this.sizeLimit;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public CacheConfig setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public CacheConfig setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public CacheConfig setSizeLimit(int sizeLimit) {
        this.sizeLimit = sizeLimit;
        return this;
    }

    public CacheConfig setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }
}
