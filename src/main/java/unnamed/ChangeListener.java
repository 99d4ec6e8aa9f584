package unnamed;

/**
 * A listener kept in a ListenerSet.
 */
public interface ChangeListener {
}
