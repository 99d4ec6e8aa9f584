package unnamed;

/**
 * String helpers shared by the screens.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Orders two strings lexicographically; null comes before any string.
     */
    public static int compare(String first, String second) {
        if (first == null) {
            return second == null ? 0 : -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * Returns input unchanged if either tag is absent. start + 1 skips one character, so startTag
     * is effectively one character: "x[ab]y" with "[" and "]" gives start 1, end 4, result "ab".
     * End before start throws.
     */
    public static String substringBetween(String input, String startTag, String endTag) {
        int start = input.indexOf(startTag);
        int end = input.lastIndexOf(endTag);
        if (start == -1 || end == -1) {
            return input;
        }

        return input.substring(start + 1, end);
    }

    /** The values one after another, each as String.valueOf writes it. */
    public static String concat(Object... parts) {
        return TextJoiner.join(parts);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
