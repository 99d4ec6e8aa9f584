package unnamed;

import java8.util.function.IntFunction;

/**
 * Factory for creating Java 8 generator of array.
 *
 */
public final class ArrayGeneratorFactory implements IntFunction {
    /**
     * Shared stateless instance; the private constructor keeps it the only one.
     */
    public static final ArrayGeneratorFactory INSTANCE = new ArrayGeneratorFactory();

    private ArrayGeneratorFactory() {
    }

    public static IntFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(int size) {

        // streamsupport's Nodes.castingArray generator (package-private there): a plain Object array.
        return new Object[size];
    }
}
