package unnamed;

import java.util.Map;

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
        return java8.util.stream.b.m(this.merger, (Map) left, (Map) right);
    }
}
