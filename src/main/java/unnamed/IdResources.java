package unnamed;

/**
 * Holds view ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class IdResources {
    public static final int btnDelete = 2131362836;
    public static final int content = 2131364564;
    public static final int divider_line = 2131365137;
    public static final int et_pressure = 2131365604;
    public static final int extend_list_view = 2131365740;
    public static final int group_divider = 2131366496;
    public static final int iv_back = 2131368265;
    public static final int iv_continue = 2131368342;
    public static final int iv_end = 2131368413;
    public static final int iv_expand = 2131368419;
    public static final int iv_map_center = 2131368529;
    public static final int iv_merged_msg_server_tag = 2131368548;
    public static final int iv_reset = 2131368676;
    public static final int iv_select_all = 2131368702;
    public static final int iv_setcenter = 2131368708;
    public static final int iv_setfar = 2131368712;
    public static final int iv_start = 2131368734;
    public static final int iv_unmerged_msg_server_tag = 2131368793;
    public static final int layout_session_content = 2131369221;
    public static final int list_view = 2131369392;
    public static final int ll_add = 2131369464;
    public static final int ll_add_bottom_container = 2131369473;
    public static final int ll_begin_end_container = 2131369512;
    public static final int ll_center_continer = 2131369578;
    public static final int ll_check = 2131369584;
    public static final int ll_delete = 2131369658;
    public static final int ll_delete_all = 2131369659;
    public static final int ll_des = 2131369663;
    public static final int ll_dj_ly_container = 2131369701;
    public static final int ll_pressure_container = 2131370035;
    public static final int ll_search_result_fragment_container = 2131370113;
    public static final int ll_selece_all = 2131370115;
    public static final int ll_setcenter = 2131370133;
    public static final int ll_setfar = 2131370151;
    public static final int ll_submmits = 2131370187;
    public static final int progressbar = 2131371783;
    public static final int rcv_list = 2131371986;
    public static final int refresh_layout = 2131372139;
    public static final int rl_empty_view = 2131372398;
    public static final int session_content_tv = 2131373185;
    public static final int session_icon = 2131373279;
    public static final int session_title = 2131373373;
    public static final int tv_add = 2131374725;
    public static final int tv_complaint = 2131375157;
    public static final int tv_create_time = 2131375292;
    public static final int tv_danger = 2131375317;
    public static final int tv_define_center = 2131375338;
    public static final int tv_desc = 2131375368;
    public static final int tv_odor_level = 2131376180;
    public static final int tv_odor_source = 2131376184;
    public static final int tv_reset = 2131376568;
    public static final int tv_search_title = 2131376665;
    public static final int tv_search_view_more = 2131376671;
    public static final int tv_setcenter = 2131376747;
    public static final int tv_setfar = 2131376750;
    public static final int tv_title = 2131376993;
    public static final int x5_webview = 2131378306;

    private IdResources() {
    }
}
