package unnamed;

/** The clock that signed requests use. */
public final class ClockUtils {
    private ClockUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
