package unnamed;

public final class TextJoiner {

    private TextJoiner() {
    }

    /**
     * The parts one after another; a null part is written as "null".
     */
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        if (parts != null) {
            for (String part : parts) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public static String join(String... parts) {
        return concat(parts);
    }
}
