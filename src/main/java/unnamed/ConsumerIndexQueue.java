/*
 * Adds a volatile consumer index to the concurrent circular array queue. The index is read
 * directly and updated through Unsafe compare-and-swap at a field offset looked up once per class.
 */
package unnamed;

import rx.internal.util.SuppressAnimalSniffer;
import rx.internal.util.unsafe.ConcurrentCircularArrayQueue;
import rx.internal.util.unsafe.UnsafeAccess;

@SuppressAnimalSniffer
public abstract class ConsumerIndexQueue<E> extends ConcurrentCircularArrayQueue<E> {

    public ConsumerIndexQueue(int capacity) {
        super(capacity);
    }

    public static final long CONSUMER_INDEX_OFFSET = UnsafeAccess.addressOf(ConsumerIndexQueue.class, "consumerIndex");
    private volatile long consumerIndex;

    /**
     * Writes newValue only if the index still equals expect, and returns false otherwise.
     */
    public final boolean casConsumerIndex(long expect, long newValue) {
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, CONSUMER_INDEX_OFFSET, expect, newValue);
    }

    public final long getConsumerIndex() {
        return consumerIndex;
    }
}
