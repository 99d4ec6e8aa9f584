package unnamed;

/**
 * Holds layout resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class LayoutRes {
    public static final int fav_item_text_pic_sub = 2131560638;
    public static final int fragment_h_d_a300_sdk_back_fat_measure = 2131560751;
    public static final int fragment_h_d_a300_sdk_gestation_measure = 2131560792;
    public static final int fragment_h_d_a300_sdk_ultrasound_img = 2131560833;
    public static final int fragment_h_d_a300_sdk_ultrasound_img_landscape = 2131560874;
    public static final int fragment_h_d_a300_sdk_video = 2131560915;

    private LayoutRes() {
    }
}
