/*
 * Supplies one shared, stateless int operator that returns the larger of two arguments, such as
 * for reducing values to a maximum.
 */
package unnamed;

import java8.util.function.IntBinaryOperator;

public final class MaxOperator implements IntBinaryOperator
{
    public static final MaxOperator instance = new MaxOperator();

    /**
     * Private, so callers use the shared instance.
     */
    private MaxOperator()
    {
    }

    public static IntBinaryOperator getInstance()
    {
        return instance;
    }

    @Override
    public int applyAsInt(final int left, final int right)
    {
        // For example, (-4, 7) gives 7.
        return Math.max(left, right);
    }
}
