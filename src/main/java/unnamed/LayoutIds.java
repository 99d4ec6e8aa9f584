package unnamed;

/**
 * Holds layout resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class LayoutIds {
    public static final int bio_safety_activity_camera = 2131559402;
    public static final int camera_activity_fat_pig_reserve = 2131559505;
    public static final int camera_activity_radiotube = 2131559577;
    public static final int camera_activity_sty_camera = 2131559649;
    public static final int camera_activity_veterinary = 2131559721;
    public static final int camera_activity_veterinary_new = 2131559793;
    public static final int clean_activity_outairlist = 2131559872;
    public static final int common_item_tab = 2131559992;
    public static final int common_view_recycle_tab = 2131560000;
    public static final int eartag_activity_belmanager = 2131560460;
    public static final int eartag_activity_bscan = 2131560462;
    public static final int eartag_activity_recorded = 2131560489;
    public static final int eartag_batch_num_item = 2131560496;
    public static final int eartag_bottom_uppig_eartaglayout = 2131560500;
    public static final int eartag_fragment_inputeartag = 2131560509;
    public static final int eartag_item_boarsmeasurelist = 2131560514;
    public static final int eartag_mating_recorded_item_layout = 2131560529;
    public static final int eartag_measure_add_pop = 2131560530;
    public static final int eartag_view_bscan_bottom = 2131560545;
    public static final int eartag_view_bscan_operation_hd = 2131560546;
    public static final int eartag_view_bscan_title = 2131560547;
    public static final int eartag_view_primary_selection_detail = 2131560548;
    public static final int eartag_weaning_add_pop = 2131560549;
    public static final int empty_base = 2131560568;
    public static final int fatten_activity_camera = 2131560611;
    public static final int fragment_h_d_a300_sdk_back_fat_measure = 2131560751;
    public static final int fragment_h_d_a300_sdk_gestation_measure = 2131560792;
    public static final int track_activity_bingimg_rejectdeal_deal = 2131563526;
    public static final int track_device_details = 2131563560;
    public static final int track_fragment_bind_device_chage = 2131563564;
    public static final int track_item_bindimg = 2131563591;
    public static final int track_view_field_filter = 2131563656;
    public static final int video_conf_dev_stream_info = 2131563780;
    public static final int watermark_item_shower_cleaning_report = 2131563957;
    public static final int watermark_item_unit_temp_watch = 2131563960;

    private LayoutIds() {
    }
}
