package unnamed;

/**
 * Holds theme attribute ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class ThemeAttrs {
    public static final int tele_ui_attr_action_icon_color = 2130771968;
    public static final int tele_ui_attr_common_level2_base = 2130771969;
    public static final int tele_ui_attr_common_level4_base = 2130771970;

    private ThemeAttrs() {
    }
}
