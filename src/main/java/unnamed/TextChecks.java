package unnamed;

public final class TextChecks {
    private TextChecks() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
