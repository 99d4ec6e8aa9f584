/*
 * Uses an LruCache as a bounded set, where each key maps to one shared marker object so only key
 * presence and recency matter.
 */
package unnamed;

import android.util.LruCache;

import java.util.Collection;

public class LruSet<K> extends LruCache<K,Object>{
    public static final Object PRESENT = new Object();

    public LruSet(int maxSize) {
        super(maxSize);
    }

    public void putKey(K key){
        // Null keys are dropped here because LruCache.put rejects them.
        if(key == null){
            return;
        }
        super.put(key,PRESENT);
    }

    public void putAll(Collection<K> keys){
        if(CollectionUtils.isEmpty(keys)){
            return;
        }
        for(K k:keys){
            if(k == null){
                continue;
            }
            putKey(k);
        }
    }
}
