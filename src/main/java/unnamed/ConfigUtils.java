package unnamed;

public final class ConfigUtils {

    private ConfigUtils() {
    }

    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }

    public static long unboxLong(Long value) {
        return value == null ? 0L : value;
    }

    public static int toIntWithDefault(Integer value, int defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static long toLong(Long value) {
        return value == null ? 0L : value;
    }

    public static boolean toBoolean(Boolean value) {
        return value != null && value;
    }

    /** A configured number, or the fallback when the value is not one. */
    public static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return fallback;
        }
    }
}
