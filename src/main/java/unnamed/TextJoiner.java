package unnamed;

public final class TextJoiner {
    private TextJoiner() {}

    /** Joins the parts in order; a null part is written as "null". */
    public static String concat(String... parts) {
        return join((Object[]) parts);
    }

    /** Values of any type, each as String.valueOf writes it. */
    public static String concat(Object... parts) {
        return join(parts);
    }

    public static String join(String... parts) {
        return concat(parts);
    }

    public static String stackTraceOf(Throwable e) {
        java.io.StringWriter out = new java.io.StringWriter();
        e.printStackTrace(new java.io.PrintWriter(out));
        return out.toString();
    }

    /** Joins values of any type, each as String.valueOf writes it. */
    public static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /**
     * The text as shown inside a sentence: trimmed, and "" for none.
     */
    public static String toDisplayText(String text) {
        return text == null ? "" : text.trim();
    }
}
