package unnamed;

import java.util.Comparator;

import java8.util.function.BinaryOperator;
import java8.util.function.BinaryOperators;

/**
 * BinaryOperator that keeps the lesser operand by the stored comparator, the first on a tie
 * (streamsupport's BinaryOperators.minBy).
 */
public final class ComparatorOperator implements BinaryOperator {
    @Override
    public Object apply(Object o1, Object o2) {
        return BinaryOperators.minBy(comparator).apply(o1, o2);
    }

    public ComparatorOperator(Comparator comparator) {
        this.comparator = comparator;
    }

    public static BinaryOperator create(Comparator comparator) {
        return new ComparatorOperator(comparator);
    }

    public final Comparator comparator;
}
