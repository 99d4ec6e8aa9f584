package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class StringIds {
    public static final int common_send_scan_broadcast_success = 2131822142;
    public static final int confirm = 2131822429;
    public static final int eartag_ear_number_not_matched = 2131833761;
    public static final int hd_a300_sdk_back_fat_value = 2131834517;
    public static final int hd_a300_sdk_focus_four = 2131834535;
    public static final int hd_a300_sdk_focus_one = 2131834553;
    public static final int hd_a300_sdk_focus_three = 2131834571;
    public static final int hd_a300_sdk_focus_two = 2131834589;
    public static final int hd_a300_sdk_forward_direction = 2131834607;
    public static final int hd_a300_sdk_pig_breed_duroc = 2131834625;
    public static final int hd_a300_sdk_pig_breed_hampshire = 2131834643;
    public static final int hd_a300_sdk_pig_breed_landrace = 2131834661;
    public static final int hd_a300_sdk_pig_breed_large_yorkshire = 2131834679;
    public static final int hd_a300_sdk_pig_breed_other = 2131834697;
    public static final int hd_a300_sdk_pseudo_color_0 = 2131834715;
    public static final int hd_a300_sdk_pseudo_color_1 = 2131834733;
    public static final int hd_a300_sdk_pseudo_color_2 = 2131834751;
    public static final int hd_a300_sdk_pseudo_color_3 = 2131834769;
    public static final int hd_a300_sdk_pseudo_color_4 = 2131834787;
    public static final int hd_a300_sdk_pseudo_color_5 = 2131834805;
    public static final int hd_a300_sdk_pseudo_color_6 = 2131834823;
    public static final int hd_a300_sdk_pseudo_color_7 = 2131834841;
    public static final int hd_a300_sdk_pseudo_color_8 = 2131834859;
    public static final int hd_a300_sdk_reverse_direction = 2131834877;
    public static final int hd_a300_sdk_sg_female = 2131834895;
    public static final int hd_a300_sdk_sg_male = 2131834913;
    public static final int hd_a300_sdk_unknown = 2131834931;
    public static final int track_front_back_temp_humi = 2131839154;
    public static final int track_inspection_feed_information_tips = 2131839310;
    public static final int watermark_label = 2131839628;
    public static final int watermark_model_update_desc = 2131839629;
    public static final int watermark_no_pass = 2131839630;
    public static final int watermark_pass = 2131839631;
    public static final int watermark_please_select_factory = 2131839632;

    private StringIds() {
    }
}
