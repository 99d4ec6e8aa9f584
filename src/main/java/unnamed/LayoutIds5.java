package unnamed;

/**
 * Holds layout resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class LayoutIds5 {
    public static final int common_layout_empty = 2131559993;
    public static final int watermark_activity_affairs_camera = 2131563934;
    public static final int watermark_activity_affairs_record = 2131563935;
    public static final int watermark_activity_airfilter_camera = 2131563936;
    public static final int watermark_activity_airfilter_record = 2131563937;
    public static final int watermark_activity_camera = 2131563938;
    public static final int watermark_activity_main = 2131563939;
    public static final int watermark_activity_preview = 2131563940;
    public static final int watermark_activity_rank_list = 2131563941;
    public static final int watermark_activity_report_record = 2131563942;
    public static final int watermark_activity_shower_cleaning_record = 2131563943;
    public static final int watermark_activity_unit_temp_watch = 2131563944;
    public static final int watermark_activity_watermark_camera = 2131563945;
    public static final int watermark_dialog_audit = 2131563946;
    public static final int watermark_dialog_factory_selector = 2131563947;
    public static final int watermark_dialog_select_view = 2131563948;
    public static final int watermark_feed_frgment_factory = 2131563949;
    public static final int watermark_feed_item_factory = 2131563950;
    public static final int watermark_item_affairs_report_record = 2131563951;
    public static final int watermark_item_airfilter_record = 2131563952;
    public static final int watermark_item_custom_tab = 2131563953;
    public static final int watermark_item_flex_unithistory = 2131563954;
    public static final int watermark_item_rank = 2131563955;
    public static final int watermark_item_report_record = 2131563956;
    public static final int watermark_item_text_center_side = 2131563958;
    public static final int watermark_item_text_left_blue = 2131563959;
    public static final int watermark_item_view_dialog = 2131563961;
    public static final int watermark_pop_select_unit_comfort = 2131563962;
    public static final int watermark_pop_selectitem_center = 2131563963;
    public static final int watermark_pop_selectplace = 2131563964;

    private LayoutIds5() {
    }
}
