package unnamed;

public final class FallbackUtils {

    private FallbackUtils() {
    }

    /**
     * The fallback key of the fixed index: index, prefix and version in one, e.g.
     * "10002068@rimet_android_5.1.0".
     */
    public static String getFallbackValue(String index, String prefix, String version) {
        return index + prefix + version;
    }
}
