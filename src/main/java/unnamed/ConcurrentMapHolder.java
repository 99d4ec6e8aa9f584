/*
 * Abstract base that gives each subclass instance its own ConcurrentHashMap, which rejects null
 * keys and values.
 */
package unnamed;

import com.android.alibaba.ip.runtime.IpChange;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentMapHolder<K, V> {
    private static transient IpChange $ipChange;
    public final Map<K, V> map = new ConcurrentHashMap<>();

    public ConcurrentMapHolder() {
    }
}
