package unnamed;

/**
 * Holds colour resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class ThemeColors {
    public static final int ui_theme_danger1_color = 2131102451;

    private ThemeColors() {
    }
}
