package unnamed;

import java8.util.function.IntFunction;

/**
 * Stateless, so one shared instance serves every caller.
 */
public final class ObjectArrayFactory implements IntFunction {
  public static final ObjectArrayFactory INSTANCE = new ObjectArrayFactory();

  private ObjectArrayFactory() {
  }

  public static IntFunction getInstance() {
    return INSTANCE;
  }

  @Override public Object apply(int size) {
    // The stream's toArray() generator (package-private in streamsupport): a plain Object array.
    return new Object[size];
  }
}
