package unnamed;

import java.util.Comparator;

import java8.util.function.BinaryOperator;

/**
 * BinaryOperator that hands both operands and the stored comparator to ComparatorUtils.select.
 */
public final class ComparatorOperator implements BinaryOperator {
    @Override
    public Object apply(Object o1, Object o2) {
        return ComparatorUtils.select(comparator, o1, o2);
    }

    public ComparatorOperator(Comparator comparator) {
        this.comparator = comparator;
    }

    public static BinaryOperator create(Comparator comparator) {
        return new ComparatorOperator(comparator);
    }

    public final Comparator comparator;
}
