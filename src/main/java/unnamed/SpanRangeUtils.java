package unnamed;

/** Whether a span's range lies outside the text. */
public final class SpanRangeUtils {
    private SpanRangeUtils() {
    }

    public static boolean isInvalidRange(Integer start, Integer end, Integer length) {
        return start == null || end == null || length == null || start < 0 || end < start || end > length;
    }
}
