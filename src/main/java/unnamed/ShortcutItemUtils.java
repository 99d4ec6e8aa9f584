package unnamed;

public final class ShortcutItemUtils {
    private ShortcutItemUtils() {
    }

    /** Shortcut item ids are positive. */
    public static boolean isValidItemId(long itemId) {
        return itemId > 0;
    }
}
