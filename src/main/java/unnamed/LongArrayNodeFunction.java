/*
 * Stateless singleton LongFunction whose apply returns Nodes.A for the requested size; getInstance
 * returns the same shared object.
 */
package unnamed;

import java8.util.function.LongFunction;
import java8.util.stream.Nodes;

public final class LongArrayNodeFunction implements LongFunction {
    public static final LongArrayNodeFunction INSTANCE = new LongArrayNodeFunction();

    private LongArrayNodeFunction() {
    }

    public static LongFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(long size) {
        return Nodes.A(size);
    }
}
