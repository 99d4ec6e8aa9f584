package unnamed;

/**
 * Holds layout resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class LayoutIds2 {
    public static final int common_activity_base = 2131559978;
    public static final int common_activity_base_pro = 2131559979;
    public static final int common_activity_base_refresh_pro = 2131559980;
    public static final int common_dialog_bottom_field_selector = 2131559983;
    public static final int common_dialog_bottom_field_selector_item = 2131559984;
    public static final int common_dialog_bottom_field_selector_item_sel = 2131559985;
    public static final int common_dialog_loading = 2131559986;
    public static final int common_include_recyclerview = 2131559990;
    public static final int common_layout_empty = 2131559993;
    public static final int common_layout_status = 2131559995;
    public static final int common_title = 2131559999;
    public static final int eartag__levle_pop_item_layout = 2131560458;
    public static final int eartag_activity_end_measure = 2131560469;
    public static final int eartag_bottom_search_list = 2131560499;
    public static final int production_common_popwindow_list = 2131562990;
    public static final int production_item_common_select = 2131562991;
    public static final int view_commonenteritem = 2131563800;

    private LayoutIds2() {
    }
}
