package unnamed;

/**
 * Told of a Result once it is set on it.
 */
public interface ResultCallback {
}
