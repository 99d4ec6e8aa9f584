package unnamed;

/**
 * Base of the bounded collections: holds the capacity that they were made with.
 */
public abstract class BoundedBuffer<E> {
    public final int capacity;

    public BoundedBuffer(int capacity) {
        this.capacity = capacity;
    }
}
