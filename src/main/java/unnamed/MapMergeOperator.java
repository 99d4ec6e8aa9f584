/*
 * Merges two maps by pouring the right map's entries into the left one and returning the left one,
 * so the left map is changed and the right map is only read. For example, with a summing merger,
 * {a=1} and {a=2, b=3} give {a=3, b=3}.
 */
package unnamed;

import java.util.Map;

import java8.util.Maps;
import java8.util.function.BinaryOperator;

public final class MapMergeOperator implements BinaryOperator {
    public final BinaryOperator merger;

    public MapMergeOperator(BinaryOperator merger) {
        this.merger = merger;
    }

    public static BinaryOperator of(BinaryOperator merger) {
        return new MapMergeOperator(merger);
    }

    @Override
    public Object apply(Object left, Object right) {
        // Collectors.mapMerger: the right map's entries go into the left one, equal keys through the merger.
        Map target = (Map) left;
        for (Object entry : ((Map) right).entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            Maps.merge(target, e.getKey(), e.getValue(), this.merger);
        }
        return target;
    }
}
