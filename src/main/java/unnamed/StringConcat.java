package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String... parts) {
        return TextJoiner.concat(parts);
    }
}
