package unnamed;

public final class UiColor {

    private UiColor() {
    }

    public static final int ui_common_theme_bg_color = 0x7f06c000;
    public static final int ui_common_text_edit_adjustable_hint_text_color = 0x7f06c001;
    public static final int ui_common_red1_color = 0x7f06c002;
    public static final int ui_common_util_alert_bg_color = 0x7f06c003;
    public static final int ui_common_level1_base_color = 0x7f06c004;
    public static final int ui_common_text_content_text_color = 0x7f06c005;
    public static final int ui_common_content_fg_color_alpha_56 = 0x7f06c006;
    public static final int ui_common_content_fg_color_alpha_28 = 0x7f06c007;
    public static final int ui_common_level4_base_color = 0x7f06c008;
}
