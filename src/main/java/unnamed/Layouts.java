package unnamed;

/**
 * Holds layout resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class Layouts {
    public static final int bio_safety_activity_camera = 2131559402;
    public static final int camera_activity_fat_pig_reserve = 2131559505;
    public static final int camera_activity_radiotube = 2131559577;
    public static final int camera_activity_sty_camera = 2131559649;
    public static final int camera_activity_veterinary = 2131559721;
    public static final int camera_activity_veterinary_new = 2131559793;
    public static final int eartag_activity_child_birth_input = 2131560463;
    public static final int fatten_activity_camera = 2131560611;
    public static final int fav_item_text_pic_sub = 2131560638;
    public static final int fragment_h_d_a300_sdk_video = 2131560915;
    public static final int layout_conf_menu_item_view = 2131561997;
    public static final int layout_conf_menu_slash_item_view = 2131562086;
    public static final int sdp_activity_permission = 2131563094;
    public static final int track_fragment_unit_info = 2131563578;
    public static final int view_org_chooser_menu_item = 2131563866;

    private Layouts() {
    }
}
