package unnamed;

public final class IntegerUtils {
    private IntegerUtils() {
    }

    public static int safeValue(Integer value) {
        return value == null ? 0 : value;
    }
}
