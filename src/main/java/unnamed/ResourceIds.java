/*
 * Holds integer resource identifiers as public static final int fields. Most fields are
 * compile-time constants, so compilers copy their values into each referencing class. The rest are
 * blank finals filled in by the static initializer, so they are read at run time. A private
 * constructor and the final modifier leave the class as a holder of static values only.
 */
package unnamed;

/**
 * Fields are grouped roughly by name prefix, not by value. Declaration order says nothing about
 * numeric order; btnDelete, 2131362836, sits among much larger values.
 */
public final class ResourceIds {
  /**
   * The _xpopup_ and abc_ groups form one run rising by exactly one per line, from 2131558457 here
   * to 2131558496 at abc_tooltip.
   */
  public static final int _xpopup_adapter_text = 2131558457;
  public static final int _xpopup_attach_impl_list = 2131558458;
  public static final int _xpopup_attach_popup_view = 2131558459;
  public static final int _xpopup_bottom_popup_view = 2131558460;
  public static final int _xpopup_center_impl_confirm = 2131558461;
  public static final int _xpopup_center_impl_list = 2131558462;
  public static final int _xpopup_center_impl_loading = 2131558463;
  public static final int _xpopup_center_popup_view = 2131558464;
  public static final int _xpopup_divider = 2131558465;
  public static final int _xpopup_drawer_popup_view = 2131558466;
  public static final int _xpopup_image_viewer_popup_view = 2131558467;
  public static final int _xpopup_part_shadow_popup_view = 2131558468;
  public static final int abc_action_bar_title_item = 2131558469;
  public static final int abc_action_bar_up_container = 2131558470;
  public static final int abc_action_menu_item_layout = 2131558471;
  public static final int abc_action_menu_layout = 2131558472;
  public static final int abc_action_mode_bar = 2131558473;
  public static final int abc_action_mode_close_item_material = 2131558474;
  public static final int abc_activity_chooser_view = 2131558475;
  public static final int abc_activity_chooser_view_list_item = 2131558476;
  public static final int abc_alert_dialog_button_bar_material = 2131558477;
  public static final int abc_alert_dialog_material = 2131558478;
  public static final int abc_alert_dialog_title_material = 2131558479;
  public static final int abc_cascading_menu_item_layout = 2131558480;
  public static final int abc_dialog_title_material = 2131558481;
  public static final int abc_expanded_menu_layout = 2131558482;
  public static final int abc_list_menu_item_checkbox = 2131558483;
  public static final int abc_list_menu_item_icon = 2131558484;
  public static final int abc_list_menu_item_layout = 2131558485;
  public static final int abc_list_menu_item_radio = 2131558486;
  public static final int abc_popup_menu_header_item_layout = 2131558487;
  public static final int abc_popup_menu_item_layout = 2131558488;
  public static final int abc_screen_content_include = 2131558489;
  public static final int abc_screen_simple = 2131558490;
  public static final int abc_screen_simple_overlay_action_mode = 2131558491;
  public static final int abc_screen_toolbar = 2131558492;
  public static final int abc_search_dropdown_item_icons_2line = 2131558493;
  public static final int abc_search_view = 2131558494;
  public static final int abc_select_dialog_material = 2131558495;
  public static final int abc_tooltip = 2131558496;
  /**
   * The run breaks here: 2131558496 jumps to 2131558558, so 61 values in between have no field in
   * this class.
   */
  public static final int activity_album_select = 2131558558;
  public static final int activity_image_select = 2131558779;
  public static final int bottom_menu_ios = 2131559409;
  public static final int bottom_menu_kongzue = 2131559410;
  public static final int bottom_menu_material = 2131559411;
  public static final int bottom_menu_miui = 2131559412;
  public static final int bottom_sheet_dialog = 2131559414;
  public static final int brvah_quick_view_load_more = 2131559433;
  /**
   * This is the first blank final. With no initializer it is not a constant variable, so it cannot
   * serve as a switch case label, and users always read the value assigned in the static block
   * below.
   */
  public static final int clean_activity_clean_main_enter;
  public static final int clean_activity_my_attention;
  public static final int clean_activity_out_air_add;
  public static final int clean_activity_out_air_detail;
  public static final int clean_activity_out_air_edit;
  public static final int clean_activity_outairlist;
  public static final int clean_activity_rose_list;
  public static final int clean_activity_rose_map;
  public static final int clean_activity_select_area;
  /**
   * Values here are far below the surrounding layout-style values. cb_Assessment_detail,
   * 2131363352, is one less than cb_areaInfo, 2131363353, though it is declared after it.
   */
  public static final int btnDelete = 2131362836;
  public static final int btnTop = 2131362846;
  public static final int cb_areaInfo = 2131363353;
  public static final int cb_Assessment_detail = 2131363352;
  public static final int cb_process_info = 2131363390;
  public static final int cb_real_time_weather = 2131363391;
  public static final int cb_realtimeInfo = 2131363392;
  /**
   * 2131559876 follows directly on clean_activity_select_area, which the static block sets to
   * 2131559875. Constant and blank-final fields therefore interleave into one numeric sequence.
   */
  public static final int clean_empty_nodata_tv = 2131559876;
  public static final int clean_header_toolbr = 2131559877;
  /**
   * These six blank finals receive 2131559878 through 2131559883 in the static block. That fills
   * the gap between clean_header_toolbr, 2131559877, and clean_layout_rose_add, 2131559884.
   */
  public static final int clean_item_area_attention;
  public static final int clean_item_attention;
  public static final int clean_item_rose_list;
  public static final int clean_item_rose_pop;
  public static final int clean_item_seclect_area_attention;
  public static final int clean_item_selectarea;
  public static final int clean_layout_rose_add = 2131559884;
  public static final int clean_layout_select_area = 2131559885;
  public static final int clean_outair_bottom = 2131559886;
  /**
   * Assigned 2131559887 in the static block, which places it between clean_outairlist_bottom at
   * 2131559886 and clean_outairlist_item_content at 2131559888.
   */
  public static final int clean_outairlist_item;
  public static final int clean_outairlist_item_content = 2131559888;
  public static final int clean_outairlist_item_right = 2131559889;
  /**
   * The two pop fields get 2131559890 and 2131559891, just after clean_outairlist_item_right,
   * 2131559889. clean_tittle_view then gets 2131559893, after clean_rose_header_toolbr at
   * 2131559892.
   */
  public static final int clean_pop_level;
  public static final int clean_pop_odorsource;
  public static final int clean_rose_header_toolbr = 2131559892;
  public static final int clean_tittle_view;
  /**
   * The color_ values lie in a lower range, 2131100454 and 2131100507, apart from the layout-style
   * values around them.
   */
  public static final int color_F1F5FB = 2131100454;
  public static final int color_ffffff_242526 = 2131100507;
  public static final int common_activity_base = 2131559978;
  public static final int common_activity_base_pro = 2131559979;
  public static final int common_activity_base_refresh_pro = 2131559980;
  public static final int common_dialog_bottom_field_selector = 2131559983;
  public static final int common_dialog_bottom_field_selector_item = 2131559984;
  public static final int common_dialog_bottom_field_selector_item_sel = 2131559985;
  public static final int common_dialog_loading = 2131559986;
  public static final int common_dialog_loading_new = 2131559987;
  public static final int common_include_recyclerview = 2131559990;
  public static final int common_include_toolbar = 2131559991;
  public static final int common_item_tab = 2131559992;
  public static final int common_layout_empty = 2131559993;
  public static final int common_layout_item_view = 2131559994;
  public static final int common_layout_status = 2131559995;
  public static final int common_progress_layout = 2131559997;
  public static final int common_title = 2131559999;
  public static final int common_view_recycle_tab = 2131560000;
  /**
   * content, 2131364564, belongs with the view-style values such as the et_ and ll_ fields, not
   * with the layout values next to it.
   */
  public static final int content = 2131364564;
  public static final int custom_dialog = 2131560131;
  public static final int design_bottom_navigation_item = 2131560160;
  public static final int design_bottom_sheet_dialog = 2131560161;
  public static final int design_layout_snackbar = 2131560162;
  public static final int design_layout_snackbar_include = 2131560163;
  public static final int design_layout_tab_icon = 2131560164;
  public static final int design_layout_tab_text = 2131560165;
  public static final int design_menu_item_action_area = 2131560166;
  public static final int design_navigation_item = 2131560167;
  public static final int design_navigation_item_header = 2131560168;
  public static final int design_navigation_item_separator = 2131560169;
  public static final int design_navigation_item_subheader = 2131560170;
  public static final int design_navigation_menu = 2131560171;
  public static final int design_navigation_menu_item = 2131560172;
  public static final int design_text_input_password_icon = 2131560173;
  public static final int dialog_custom = 2131560215;
  public static final int dialog_full_screen = 2131560230;
  public static final int dialog_loading = 2131560252;
  public static final int dialog_select = 2131560279;
  public static final int dialog_select_ios = 2131560282;
  public static final int dialog_select_miui = 2131560284;
  public static final int dialog_share_ios = 2131560289;
  public static final int dialog_share_kongzue = 2131560290;
  public static final int dialog_share_material = 2131560291;
  public static final int dialog_share_miui = 2131560292;
  public static final int dialog_update = 2131560297;
  public static final int dialog_wait = 2131560300;
  public static final int divider_view_01 = 2131560398;
  public static final int divider_view_02 = 2131560399;
  public static final int divider_view_03 = 2131560400;
  public static final int empty_base = 2131560568;
  public static final int et_beizhu = 2131365528;
  public static final int et_cbzyjl = 2131365533;
  public static final int et_clgm = 2131365534;
  public static final int et_cqgm = 2131365535;
  public static final int et_mgdjl = 2131365583;
  public static final int fater_ll_gyxx = 2131365785;
  public static final int fater_ll_pgxq = 2131365786;
  public static final int fater_ll_sstq = 2131365787;
  public static final int father_ll_cqxx = 2131365788;
  public static final int father_ssxx = 2131365789;
  /**
   * Some fields are written in hexadecimal, and the value is the same as the decimal form.
   * 0x7f0a1300 equals 2131361792 + 4864 = 2131366656, which places it above father_ssxx at
   * 2131365789.
   */
  public static final int header_close = 0x7f0a1300;
  public static final int fragment_switch = 2131561043;
  public static final int grid_view_item_album_select = 2131561117;
  public static final int grid_view_item_image_select = 2131561118;
  public static final int include_loading_refresh = 2131561367;
  public static final int include_pickerview_topbar = 2131561368;
  public static final int item_bottom_menu_ios = 2131561394;
  public static final int item_bottom_menu_kongzue = 2131561395;
  public static final int item_bottom_menu_material = 2131561396;
  public static final int item_bottom_menu_miui = 2131561397;
  public static final int item_share_ios = 2131561810;
  public static final int item_share_kongzue = 2131561811;
  public static final int item_share_material = 2131561812;
  public static final int iv_back = 2131368265;
  public static final int iv_check = 2131368307;
  /**
   * 0x7f0a1994 is 2131361792 + 6548 = 2131368340. That lies between iv_check, 2131368307, and
   * iv_right, 2131368679.
   */
  public static final int iv_content = 0x7f0a1994;
  /**
   * The three iv_image_ values are consecutive: 0x7f0a1a25 through 0x7f0a1a27, or 2131368485
   * through 2131368487.
   */
  public static final int iv_image_1 = 0x7f0a1a25;
  public static final int iv_image_2 = 0x7f0a1a26;
  public static final int iv_image_3 = 0x7f0a1a27;
  public static final int iv_right = 2131368679;
  public static final int iv_rose = 2131368684;
  public static final int iv_select_all = 2131368702;
  public static final int iv_status = 2131368748;
  public static final int layout_basepickerview = 2131561908;
  public static final int layout_empty = 2131562177;
  public static final int layout_empty_1weight = 2131562178;
  public static final int ll_backcheck = 2131369498;
  public static final int ll_bottom_check = 2131369527;
  public static final int ll_bottom_contanior = 2131369534;
  public static final int ll_bottom_delete = 2131369535;
  public static final int ll_bottom_reset = 2131369536;
  public static final int ll_bottom_uncheck = 2131369537;
  public static final int ll_check = 2131369584;
  public static final int ll_checkbox = 2131369589;
  public static final int ll_content = 2131369627;
  public static final int ll_delete = 2131369658;
  public static final int ll_delete_all = 2131369659;
  public static final int ll_selece_all = 2131370115;
  public static final int mtrl_layout_snackbar = 2131562841;
  public static final int mtrl_layout_snackbar_include = 2131562842;
  /**
   * 0x7f0a2466 converts to 2131371110, below rcv_list at 2131371986.
   */
  public static final int noPassLay = 0x7f0a2466;
  public static final int notification_action = 2131562862;
  public static final int notification_action_tombstone = 2131562863;
  public static final int notification_ios = 2131562866;
  public static final int notification_kongzue = 2131562867;
  public static final int notification_material = 2131562868;
  public static final int notification_media_action = 2131562869;
  public static final int notification_media_cancel_action = 2131562870;
  public static final int notification_template_big_media = 2131562873;
  public static final int notification_template_big_media_custom = 2131562874;
  public static final int notification_template_big_media_narrow = 2131562875;
  public static final int notification_template_big_media_narrow_custom = 2131562876;
  public static final int notification_template_custom_big = 2131562877;
  public static final int notification_template_icon_group = 2131562878;
  public static final int notification_template_lines_media = 2131562879;
  public static final int notification_template_media = 2131562880;
  public static final int notification_template_media_custom = 2131562881;
  public static final int notification_template_part_chronometer = 2131562882;
  public static final int notification_template_part_time = 2131562883;
  public static final int pickerview_options = 2131562956;
  public static final int pickerview_time = 2131562957;
  public static final int pop_addimg = 2131562961;
  public static final int production_common_popwindow_list = 2131562990;
  public static final int production_item_common_select = 2131562991;
  public static final int rcv_list = 2131371986;
  public static final int refresh_layout = 2131372139;
  public static final int rl_empty_view = 2131372398;
  public static final int scankit_dialog_layout = 2131563087;
  public static final int scankit_layout = 2131563088;
  public static final int scankit_layout_offsceen = 2131563089;
  public static final int scankit_post_layout = 2131563090;
  public static final int scankit_zxl_capture = 2131563091;
  public static final int scankit_zxl_capture_customed = 2131563092;
  public static final int select_dialog_item_material = 2131563123;
  public static final int select_dialog_multichoice_material = 2131563124;
  public static final int select_dialog_singlechoice_material = 2131563125;
  public static final int srl_classics_footer = 2131563203;
  public static final int srl_classics_header = 2131563204;
  public static final int support_simple_spinner_dropdown_item = 2131563214;
  public static final int swipe_layout = 2131373813;
  public static final int toolbar = 2131563484;
  public static final int tv_add = 2131374725;
  public static final int tv_area = 2131374822;
  public static final int tv_back_check = 2131374875;
  public static final int tv_beizhu = 2131374911;
  public static final int tv_cbzyjl = 2131375038;
  public static final int tv_ccqlx = 2131375039;
  public static final int tv_check = 2131375053;
  public static final int tv_check_count = 2131375054;
  public static final int tv_chouyuan = 2131375080;
  public static final int tv_clgm = 2131375113;
  public static final int tv_commit = 2131375150;
  public static final int tv_cqfs = 2131375270;
  public static final int tv_cqgm = 2131375271;
  public static final int tv_cysfjg = 2131375312;
  public static final int tv_del = 2131375345;
  public static final int tv_del_Count = 2131375346;
  public static final int tv_delete = 2131375347;
  public static final int tv_edit = 2131375460;
  public static final int tv_fengli = 2131375585;
  public static final int tv_fengxiang = 2131375586;
  public static final int tv_finish = 2131375616;
  public static final int tv_isComplain = 2131375836;
  public static final int tv_isdanger = 2131375844;
  public static final int tv_jynd = 2131375867;
  public static final int tv_mgdjl = 2131376068;
  public static final int tv_mgdpj = 2131376069;
  public static final int tv_mzcl = 2131376131;
  public static final int tv_mzgm = 2131376132;
  /**
   * 0x7f0a380a is 2131376138, which fits between tv_mzgm at 2131376132 and tv_qfgy at 2131376423.
   */
  public static final int tv_name = 0x7f0a380a;
  public static final int tv_qfgy = 2131376423;
  /**
   * 0x7f0a395e is 2131376478 and the next line's 0x7f0a3994 is 2131376532. Both fall between
   * tv_qfgy and tv_sffm at 2131376756.
   */
  public static final int tv_reason = 0x7f0a395e;
  public static final int tv_remark = 0x7f0a3994;
  public static final int tv_sffm = 2131376756;
  public static final int tv_shidu = 2131376757;
  /**
   * 0x7f0a3ad7 converts to 2131376855, between tv_shidu at 2131376757 and tv_tianqi at 2131376963.
   */
  public static final int tv_statue = 0x7f0a3ad7;
  public static final int tv_tianqi = 2131376963;
  public static final int tv_time = 2131376964;
  public static final int tv_title = 2131376993;
  public static final int tv_unCheck_Count = 2131377071;
  public static final int tv_wendu = 2131377197;
  public static final int tv_yfcl = 2131377233;
  public static final int tv_yfgm = 2131377234;
  public static final int tv_yygy = 2131377240;
  public static final int view_commonenteritem = 2131563800;
  public static final int viewpager_bottom_sheet_dialog = 2131563933;
  /**
   * This last group uses a lower range again. The taopai_ fields run consecutively from 2130903187
   * to 2130903191.
   */
  public static final int calendar_menu_remind_later_v2 = 2130903057;
  public static final int ding_menu_remind_later = 2130903080;
  public static final int taopai_edit_color_picker = 2130903187;
  public static final int taopai_font_array = 2130903188;
  public static final int taopai_font_family_array = 2130903189;
  public static final int taopai_record_mode_qna = 2130903190;
  public static final int taopai_record_mode_single = 2130903191;
  /**
   * Blank final set in the static block to 2130903050, seven below calendar_menu_remind_later_v2.
   */
  public static final int anchor_punch_limit_time;

  static {
    // These twenty assignments match the twenty blank finals above one for one. Java requires each
    // to be assigned exactly once before the static initializer ends, or compilation fails. They
    // run during class initialization, so every read of these fields sees the final value.
    clean_activity_clean_main_enter = 2131559867;
    clean_activity_my_attention = 2131559868;
    clean_activity_out_air_add = 2131559869;
    clean_activity_out_air_detail = 2131559870;
    clean_activity_out_air_edit = 2131559871;
    clean_activity_outairlist = 2131559872;
    clean_activity_rose_list = 2131559873;
    clean_activity_rose_map = 2131559874;
    clean_activity_select_area = 2131559875;
    clean_item_area_attention = 2131559878;
    clean_item_attention = 2131559879;
    clean_item_rose_list = 2131559880;
    clean_item_rose_pop = 2131559881;
    clean_item_seclect_area_attention = 2131559882;
    clean_item_selectarea = 2131559883;
    clean_outairlist_item = 2131559887;
    clean_pop_level = 2131559890;
    clean_pop_odorsource = 2131559891;
    clean_tittle_view = 2131559893;
    anchor_punch_limit_time = 2130903050;
  }

  /**
   * Private and empty, so no instance can be created from outside the class.
   */
  private ResourceIds() {
  }
}
