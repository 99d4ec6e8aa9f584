package unnamed;

/**
 * Fixed resource ids; code referring to them relies on these exact values, so they are not edited
 * by hand.
 */
public final class ResourceIds2 {
    public static final int calendar_menu_remind_later_v2 = 2130903057;
    public static final int ding_menu_remind_later = 2130903080;
    public static final int taopai_edit_color_picker = 2130903187;
    public static final int taopai_font_array = 2130903188;
    public static final int taopai_font_family_array = 2130903189;
    public static final int taopai_record_mode_qna = 2130903190;
    public static final int taopai_record_mode_single = 2130903191;

    private ResourceIds2() {
    }
}
