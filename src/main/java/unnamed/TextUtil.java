package unnamed;

public final class TextUtil {
    private TextUtil() {
    }

    public static String concat(String... parts) {
        return TextJoiner.concat(parts);
    }
}
