package unnamed;

/**
 * Holds colour resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class Colors {
    public static final int color_000000_ffffff_night = 2131100347;
    public static final int color_ffffff_000000_night = 2131100505;
    public static final int paycode_ui_common_level1_base_color = 2131101526;
    public static final int tele_ui_action_icon_color_dark = 2131101820;
    public static final int tele_ui_common_level2_base_dark = 2131101874;
    public static final int ui_common_blue1_color = 2131102121;
    public static final int ui_common_level4_base_color = 2131102241;

    private Colors() {
    }
}
