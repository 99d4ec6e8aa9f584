package unnamed;

public final class IntegerUtils {
    private IntegerUtils() {
    }

    /** 0 when the text is not a whole number. */
    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static int safeValue(Integer value) {
        return value == null ? 0 : value;
    }
}
