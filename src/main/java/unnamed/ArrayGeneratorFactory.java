package unnamed;

import java8.util.function.IntFunction;
import java8.util.stream.Nodes;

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

        // The result comes straight from Nodes.x for the requested size.
        return Nodes.x(size);
    }
}
