package unnamed;

/**
 * Holds colour resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class UiColor {
    public static final int ui_common_content_fg_color_alpha_28 = 2131102151;
    public static final int ui_common_content_fg_color_alpha_56 = 2131102181;
    public static final int ui_common_level1_base_color = 2131102211;
    public static final int ui_common_level4_base_color = 2131102241;
    public static final int ui_common_red1_color = 2131102271;
    public static final int ui_common_text_content_text_color = 2131102301;
    public static final int ui_common_text_edit_adjustable_hint_text_color = 2131102331;
    public static final int ui_common_theme_bg_color = 2131102361;
    public static final int ui_common_util_alert_bg_color = 2131102391;

    private UiColor() {
    }
}
