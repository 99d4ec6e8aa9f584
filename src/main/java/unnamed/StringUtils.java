package unnamed;

/**
 * String helpers shared by the screens.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Orders two strings lexicographically; null comes before any string.
     */
    public static int compare(String first, String second) {
        if (first == null) {
            return second == null ? 0 : -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }
}
