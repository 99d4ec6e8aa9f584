/*
 * Abstract BoundedBuffer subtype whose only behavior is forwarding its capacity to the parent.
 */
package unnamed;

public abstract class BoundedCollectionBase<E> extends BoundedBuffer<E> {
  public BoundedCollectionBase(int capacity) {
    super(capacity);
  }
}
