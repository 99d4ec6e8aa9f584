/*
 * Adapts a concurrent map merge to a BiConsumer: each accept(key, value) merges value into the
 * stored map with the stored function, using streamsupport's ConcurrentMaps.merge.
 */
package unnamed;

import java.util.concurrent.ConcurrentMap;

import java8.util.concurrent.ConcurrentMaps;
import java8.util.function.BiConsumer;
import java8.util.function.BiFunction;

public final class MapMergeConsumer implements BiConsumer {
    @Override
    public void accept(Object o1, Object o2) {
        // Follows Map.merge rules: an absent key gets the value, a present one gets function(old,
        // value), and a null result removes the key.
        ConcurrentMaps.merge(map, o1, o2, function);
    }

    public MapMergeConsumer(ConcurrentMap map, BiFunction function) {
        this.map = map;
        this.function = function;
    }

    public static BiConsumer create(ConcurrentMap map, BiFunction function) {
        return new MapMergeConsumer(map, function);
    }

    public final ConcurrentMap map;
    public final BiFunction function;
}
