package unnamed;

public final class ConvertUtil {
    private ConvertUtil() {
    }

    public static long longValue(Long value) {
        return value == null ? 0L : value;
    }
}
