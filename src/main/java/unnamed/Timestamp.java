package unnamed;

/**
 * The current time as the text that marks a probe session (milliseconds since the epoch).
 */
public final class Timestamp {

    private Timestamp() {
    }

    public static String current() {
        return String.valueOf(System.currentTimeMillis());
    }
}
