package unnamed;

public final class ValueUtils {
    private ValueUtils() {
    }

    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }
}
