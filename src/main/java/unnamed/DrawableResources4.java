/*
 * Declares one holder of named int constants and nothing else: 531 public static final int fields,
 * no methods and no instances. 476 of the fields get their value in the declaration and are
 * compile-time constants, while 55 are declared blank and assigned in the static initializer at
 * the end, so they are read from this class at run time and their first read triggers its
 * initialization. Across both groups the values strictly ascend in declaration order, from
 * 2131230758 to 2131238780, with no value repeated, though many numbers in that range have no
 * field.
 */
package unnamed;

/**
 * Marked final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside, and every member is used as DrawableResources4.name. Adding a field
 * means choosing between an inline value and a static-block assignment, and the two behave
 * differently for callers, as described at the first field of each kind.
 */
public final class DrawableResources4 {
  /**
   * Initialized with a constant expression, so this is a constant variable: javac copies
   * 2131230758 into every class that reads it, reading it does not initialize DrawableResources4,
   * and it may serve as a switch case label or annotation element value. If the value here
   * changes, classes compiled against the old one keep the old number until they are recompiled
   * too.
   */
  public static final int _xpopup_round3_bg = 2131230758;

  /**
   * Each value in this opening run is exactly one more than the one before: the 89 fields from
   * _xpopup_round3_bg through abc_vector_test hold 2131230758 through 2131230846 with no gaps,
   * since 2131230846 − 2131230758 = 88.
   */
  public static final int _xpopup_round3_dark_bg = 2131230759;

  public static final int _xpopup_shadow = 2131230760;

  public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;

  public static final int abc_action_bar_item_background_material = 2131230762;

  public static final int abc_btn_borderless_material = 2131230763;

  public static final int abc_btn_check_material = 2131230764;

  public static final int abc_btn_check_material_anim = 2131230765;

  public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;

  public static final int abc_btn_colored_material = 2131230768;

  public static final int abc_btn_default_mtrl_shape = 2131230769;

  public static final int abc_btn_radio_material = 2131230770;

  public static final int abc_btn_radio_material_anim = 2131230771;

  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230772;

  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230773;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230774;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230775;

  public static final int abc_cab_background_internal_bg = 2131230776;

  public static final int abc_cab_background_top_material = 2131230777;

  public static final int abc_cab_background_top_mtrl_alpha = 2131230778;

  public static final int abc_control_background_material = 2131230779;

  public static final int abc_dialog_material_background = 2131230780;

  public static final int abc_edit_text_material = 2131230781;

  public static final int abc_ic_ab_back_material = 2131230782;

  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230783;

  public static final int abc_ic_clear_material = 2131230784;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230785;

  public static final int abc_ic_go_search_api_material = 2131230786;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;

  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230788;

  public static final int abc_ic_menu_overflow_material = 2131230789;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230791;

  public static final int abc_ic_menu_share_mtrl_alpha = 2131230792;

  public static final int abc_ic_search_api_material = 2131230793;

  public static final int abc_ic_star_black_16dp = 2131230794;

  public static final int abc_ic_star_black_36dp = 2131230795;

  public static final int abc_ic_star_black_48dp = 2131230796;

  public static final int abc_ic_star_half_black_16dp = 2131230797;

  public static final int abc_ic_star_half_black_36dp = 2131230798;

  public static final int abc_ic_star_half_black_48dp = 2131230799;

  public static final int abc_ic_voice_search_api_material = 2131230800;

  public static final int abc_item_background_holo_dark = 2131230801;

  public static final int abc_item_background_holo_light = 2131230802;

  public static final int abc_list_divider_material = 2131230803;

  public static final int abc_list_divider_mtrl_alpha = 2131230804;

  public static final int abc_list_focused_holo = 2131230805;

  public static final int abc_list_longpressed_holo = 2131230806;

  public static final int abc_list_pressed_holo_dark = 2131230807;

  public static final int abc_list_pressed_holo_light = 2131230808;

  public static final int abc_list_selector_background_transition_holo_dark = 2131230809;

  public static final int abc_list_selector_background_transition_holo_light = 2131230810;

  public static final int abc_list_selector_disabled_holo_dark = 2131230811;

  public static final int abc_list_selector_disabled_holo_light = 2131230812;

  public static final int abc_list_selector_holo_dark = 2131230813;

  public static final int abc_list_selector_holo_light = 2131230814;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230815;

  public static final int abc_popup_background_mtrl_mult = 2131230816;

  public static final int abc_ratingbar_indicator_material = 2131230817;

  public static final int abc_ratingbar_material = 2131230818;

  public static final int abc_ratingbar_small_material = 2131230819;

  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230820;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230821;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230822;

  public static final int abc_scrubber_primary_mtrl_alpha = 2131230823;

  public static final int abc_scrubber_track_mtrl_alpha = 2131230824;

  public static final int abc_seekbar_thumb_material = 2131230825;

  public static final int abc_seekbar_tick_mark_material = 2131230826;

  public static final int abc_seekbar_track_material = 2131230827;

  public static final int abc_spinner_mtrl_am_alpha = 2131230828;

  public static final int abc_spinner_textfield_background_material = 2131230829;

  public static final int abc_switch_thumb_material = 2131230830;

  public static final int abc_switch_track_mtrl_alpha = 2131230831;

  public static final int abc_tab_indicator_material = 2131230832;

  public static final int abc_tab_indicator_mtrl_alpha = 2131230833;

  public static final int abc_text_cursor_material = 2131230834;

  public static final int abc_text_select_handle_left_mtrl_dark = 2131230835;

  public static final int abc_text_select_handle_left_mtrl_light = 2131230836;

  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230837;

  public static final int abc_text_select_handle_middle_mtrl_light = 2131230838;

  public static final int abc_text_select_handle_right_mtrl_dark = 2131230839;

  public static final int abc_text_select_handle_right_mtrl_light = 2131230840;

  public static final int abc_textfield_activated_mtrl_alpha = 2131230841;

  public static final int abc_textfield_default_mtrl_alpha = 2131230842;

  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230843;

  public static final int abc_textfield_search_default_mtrl_alpha = 2131230844;

  public static final int abc_textfield_search_material = 2131230845;

  /**
   * Last value of the gapless opening run; the next field, avd_hide_password, jumps to 2131231422,
   * so the 575 numbers 2131230847 through 2131231421 have no field in this class.
   */
  public static final int abc_vector_test = 2131230846;

  public static final int avd_hide_password = 2131231422;

  public static final int avd_show_password = 2131231423;

  /**
   * From here the values climb in uneven steps rather than by one: bg_button is 2131231491, 68
   * above avd_show_password (2131231423), and bg_remark_corners follows 446 higher at 2131231937,
   * so code that maps values back to fields cannot assume that neighbouring fields differ by one.
   */
  public static final int bg_button = 2131231491;

  public static final int bg_remark_corners = 2131231937;

  public static final int bg_select_factory = 2131231951;

  public static final int bg_voice_online_normal = 2131232120;

  public static final int bg_voice_unline_normal = 2131232122;

  public static final int bg_voicecount_normal = 2131232123;

  public static final int bg_white_radius_6 = 2131232131;

  public static final int blue_svg = 2131232169;

  public static final int brvah_sample_footer_loading = 2131232212;

  public static final int brvah_sample_footer_loading_progress = 2131232213;

  public static final int bt_camera_down = 2131232214;

  public static final int bt_camera_left = 2131232215;

  public static final int bt_camera_right = 2131232216;

  public static final int bt_camera_up = 2131232217;

  public static final int bt_empt = 2131232218;

  public static final int btn_242_blue = 2131232221;

  public static final int btn_blue_common = 2131232230;

  public static final int btn_checkbox_checked_mtrl = 2131232235;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131232236;

  public static final int btn_checkbox_unchecked_mtrl = 2131232237;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131232238;

  public static final int btn_radio_off_mtrl = 2131232293;

  public static final int btn_radio_off_to_on_mtrl_animation = 2131232294;

  public static final int btn_radio_on_mtrl = 2131232295;

  public static final int btn_radio_on_to_off_mtrl_animation = 2131232296;

  public static final int btn_round20_496_blue = 2131232298;

  public static final int btn_round3_496_blue = 2131232299;

  public static final int btn_round6_2b2_blu = 2131232300;

  public static final int btn_roundleft6_242_blue = 2131232301;

  public static final int btn_roundright6_242_blue = 2131232302;

  /**
   * Opens a second gapless run: the 27 fields from this one down to the last button_selectdialog_
   * field hold 2131232342 through 2131232368, each one above the last (2131232368 − 2131232342 =
   * 26).
   */
  public static final int button_dialog_ios_bottom_dark = 2131232342;

  public static final int button_dialog_ios_bottom_light = 2131232343;

  public static final int button_dialog_ios_left_dark = 2131232344;

  public static final int button_dialog_ios_left_light = 2131232345;

  public static final int button_dialog_ios_right_dark = 2131232346;

  public static final int button_dialog_ios_right_light = 2131232347;

  public static final int button_dialog_ios_top_dark = 2131232348;

  public static final int button_dialog_ios_top_light = 2131232349;

  public static final int button_menu_ios_bottom_dark = 2131232350;

  public static final int button_menu_ios_bottom_light = 2131232351;

  public static final int button_menu_ios_center_dark = 2131232352;

  public static final int button_menu_ios_center_light = 2131232353;

  public static final int button_menu_ios_dark = 2131232354;

  public static final int button_menu_ios_light = 2131232355;

  public static final int button_menu_ios_top_dark = 2131232356;

  public static final int button_menu_ios_top_light = 2131232357;

  public static final int button_menu_kongzue = 2131232358;

  public static final int button_menu_kongzue_dark = 2131232359;

  public static final int button_selectdialog_kongzue_blue = 2131232360;

  public static final int button_selectdialog_kongzue_blue_dark = 2131232361;

  public static final int button_selectdialog_kongzue_gray = 2131232362;

  public static final int button_selectdialog_kongzue_gray_dark = 2131232363;

  public static final int button_selectdialog_kongzue_white = 2131232364;

  public static final int button_selectdialog_miui_blue = 2131232365;

  public static final int button_selectdialog_miui_blue_dark = 2131232366;

  public static final int button_selectdialog_miui_gray = 2131232367;

  public static final int button_selectdialog_miui_gray_dark = 2131232368;

  /**
   * Breaks that run with a jump of 262 (2131232630 − 2131232368), the same kind of skip seen after
   * abc_vector_test.
   */
  public static final int check_select_text_color = 2131232630;

  public static final int common_base_button_blue = 2131232970;

  public static final int common_bg_dialog_loading = 2131232971;

  public static final int common_bg_selector_tab_filed = 2131232972;

  public static final int common_blue_button_bg = 2131232973;

  public static final int common_fff9333_button_bg = 2131232975;

  public static final int common_ic_checked = 2131232995;

  public static final int common_ic_close = 2131232996;

  public static final int common_icon_add = 2131232997;

  public static final int common_icon_arrow_right_gray = 2131232998;

  public static final int common_icon_arrow_time = 2131232999;

  public static final int common_icon_checked = 2131233000;

  public static final int common_icon_loading = 2131233001;

  public static final int common_icon_loading_error = 2131233002;

  public static final int common_icon_time_checked = 2131233003;

  public static final int common_icon_time_uncheck = 2131233004;

  public static final int common_loading = 2131233005;

  public static final int common_loading_success = 2131233006;

  public static final int common_recycle_tab_bg = 2131233009;

  public static final int common_recycle_tab_item_bg = 2131233010;

  public static final int common_recycle_tab_item_normal = 2131233011;

  public static final int common_recycle_tab_item_selected = 2131233012;

  public static final int common_selector_time = 2131233013;

  public static final int common_stroke_464b66_2dp = 2131233014;

  public static final int common_text_blue_white = 2131233015;

  public static final int design_bottom_navigation_item_background = 2131233403;

  public static final int design_fab_background = 2131233404;

  public static final int design_ic_visibility = 2131233405;

  public static final int design_ic_visibility_off = 2131233406;

  public static final int design_password_eye = 2131233407;

  public static final int design_snackbar_background = 2131233408;

  public static final int dialog_loading = 2131233482;

  public static final int dialog_loading_img = 2131233483;

  public static final int eartag_item_bg_6dp = 2131233775;

  public static final int editbox_dialog_bkg = 2131233825;

  public static final int editbox_dialog_bkg_ios = 2131233826;

  public static final int editbox_dialog_bkg_ios_dark = 2131233827;

  public static final int editbox_dialog_bkg_miui_dark = 2131233828;

  public static final int editbox_dialog_bkg_miui_light = 2131233829;

  /**
   * Sits 1120 above the field before it (2131234949 − 2131233829), one of the widest steps between
   * neighbouring values in the class.
   */
  public static final int empty_case = 2131234949;

  /**
   * Declared without an initializer, so this is a blank final that the static initializer must
   * assign exactly once; it is not a constant variable, so callers read it from this class at run
   * time, that read first runs the class's static initialization if needed, and it cannot be a
   * switch case label or annotation element value. Its assigned value, 2131235296, still lies
   * between empty_case (2131234949) and gradient_2eb190_2fb45a_6dp (2131235416), keeping the
   * ascending order.
   */
  public static final int flashlight_off;

  /**
   * Assigned 2131235297 in the static block, one above flashlight_off; unlike the inline fields, a
   * change to that assignment reaches callers without recompiling them, since they hold no copy of
   * the number.
   */
  public static final int flashlight_on;

  public static final int gradient_2eb190_2fb45a_6dp = 2131235416;

  public static final int gradient_668dfd_8467fd_6dp = 2131235417;

  public static final int gradient_bdbac1_b9bac0_6dp = 2131235418;

  public static final int green_svg = 2131235424;

  public static final int ic_arrow_back = 2131235657;

  public static final int ic_arrow_down_light = 2131235659;

  public static final int ic_arrow_up_light = 2131235660;

  public static final int ic_close_grayside = 2131235693;

  public static final int ic_debuglab = 2131235700;

  public static final int ic_dialog_close = 2131235703;

  public static final int ic_done_white = 2131235710;

  public static final int ic_gray_close = 2131235731;

  public static final int ic_mtrl_chip_checked_black = 2131235743;

  public static final int ic_mtrl_chip_checked_circle = 2131235744;

  public static final int ic_mtrl_chip_close_circle = 2131235745;

  public static final int ic_purchase_icon_search = 2131235780;

  /**
   * Another blank final; its static-block value 2131235783 falls between ic_purchase_icon_search
   * (2131235780) and ic_set_preset (2131235794), so the two ways of assigning are interleaved by
   * value rather than kept in separate ranges.
   */
  public static final int ic_rect_blue;

  public static final int ic_set_preset = 2131235794;

  /**
   * Blank final set to 2131235846 in the static block, two below ic_updialog_bg (2131235848)
   * declared right after it.
   */
  public static final int ic_uncheck_blue;

  public static final int ic_updialog_bg = 2131235848;

  public static final int ic_white_arrow_down = 2131235863;

  public static final int ic_white_arrow_up = 2131235864;

  public static final int ic_zhmypro = 2131235865;

  public static final int icon_back_white = 2131235891;

  /**
   * The three icon_bind_img_ blank finals receive the consecutive values 2131235903, 2131235904
   * and 2131235905, and icon_black_white_new continues inline at 2131235906, so this run of four
   * spans both kinds of assignment.
   */
  public static final int icon_bind_img_reject;

  public static final int icon_bind_img_waiting_check;

  public static final int icon_bind_img_waiting_upload;

  public static final int icon_black_white_new = 2131235906;

  public static final int icon_check = 2131235918;

  /**
   * Blank final assigned 2131235919, one above icon_check (2131235918); dropping its line from the
   * static block would fail to compile, because a blank static final must be definitely assigned
   * when the initializer ends.
   */
  public static final int icon_check_blue;

  public static final int icon_chice = 2131235922;

  public static final int icon_dd_close = 2131235963;

  public static final int icon_down = 2131235981;

  public static final int icon_down_fade = 2131235982;

  public static final int icon_download_photo = 2131235983;

  public static final int icon_uncheck = 2131236155;

  /**
   * icon_userno_select and icon_userselect are blank finals set to 2131236157 and 2131236158,
   * right after icon_uncheck at 2131236155, with 2131236156 given to no field here.
   */
  public static final int icon_userno_select;

  public static final int icon_userselect;

  public static final int img_notification_ios = 2131236379;

  public static final int ios_edit_box_bkg = 2131236415;

  public static final int mtrl_snackbar_background = 2131236898;

  public static final int mtrl_tabs_default_indicator = 2131236899;

  public static final int navigation_empty_icon = 2131236923;

  public static final int notification_action_background = 2131236953;

  public static final int notification_bg = 2131236954;

  public static final int notification_bg_low = 2131236955;

  public static final int notification_bg_low_normal = 2131236956;

  public static final int notification_bg_low_pressed = 2131236957;

  public static final int notification_bg_normal = 2131236958;

  public static final int notification_bg_normal_pressed = 2131236959;

  public static final int notification_icon_background = 2131236961;

  public static final int notification_template_icon_bg = 2131236966;

  public static final int notification_template_icon_low_bg = 2131236967;

  public static final int notification_tile_bg = 2131236968;

  public static final int notify_panel_notification_icon_bg = 2131236970;

  public static final int orange_svg = 2131237013;

  public static final int progress_base_blue = 2131237152;

  public static final int purchase_btn_cancle_bg = 2131237197;

  public static final int purchase_commit_success = 2131237198;

  public static final int purchase_date_chose_bg_4dp = 2131237199;

  public static final int purchase_down_more = 2131237200;

  public static final int purchase_icon_add = 2131237201;

  public static final int purchase_icon_close = 2131237202;

  public static final int purchase_icon_date = 2131237203;

  public static final int purchase_icon_right = 2131237204;

  public static final int purchase_search_bg_4dp = 2131237205;

  public static final int purchase_search_btn_bg_4dp = 2131237206;

  public static final int purchase_toast_bg = 2131237207;

  public static final int qr_code_color = 2131237225;

  public static final int rect_bottom_dialog = 2131237262;

  public static final int rect_bottom_dialog_dark = 2131237263;

  public static final int rect_dark = 2131237264;

  public static final int rect_dialog_ios_bottom_press_dark = 2131237265;

  public static final int rect_dialog_ios_bottom_press_light = 2131237266;

  public static final int rect_dialog_ios_top_press_dark = 2131237267;

  public static final int rect_dialog_ios_top_press_light = 2131237268;

  public static final int rect_ios_edit_box_bkg_focus = 2131237269;

  public static final int rect_ios_edit_box_bkg_normal = 2131237270;

  public static final int rect_light = 2131237271;

  public static final int rect_menu_bkg_ios = 2131237272;

  public static final int rect_menu_ios_bottom_press_dark = 2131237273;

  public static final int rect_menu_ios_bottom_press_light = 2131237274;

  public static final int rect_menu_ios_center_press = 2131237275;

  public static final int rect_menu_ios_press_dark = 2131237276;

  public static final int rect_menu_ios_press_light = 2131237277;

  public static final int rect_menu_ios_top_press_dark = 2131237278;

  public static final int rect_menu_ios_top_press_light = 2131237279;

  public static final int rect_miui_button_blue_dark_normal = 2131237280;

  public static final int rect_miui_button_blue_dark_press = 2131237281;

  public static final int rect_miui_button_blue_light_normal = 2131237282;

  public static final int rect_miui_button_blue_light_press = 2131237283;

  public static final int rect_miui_button_gray_dark_normal = 2131237284;

  public static final int rect_miui_button_gray_dark_press = 2131237285;

  public static final int rect_miui_button_gray_light_normal = 2131237286;

  public static final int rect_miui_button_gray_light_press = 2131237287;

  public static final int rect_miui_editbox_bkg_dark_focus = 2131237288;

  public static final int rect_miui_editbox_bkg_dark_normal = 2131237289;

  public static final int rect_miui_editbox_bkg_light_focus = 2131237290;

  public static final int rect_miui_editbox_bkg_light_normal = 2131237291;

  public static final int rect_selectdialog_ios_bkg_dark = 2131237292;

  public static final int rect_selectdialog_ios_bkg_light = 2131237293;

  public static final int rect_selectdialog_ios_left = 2131237294;

  public static final int rect_selectdialog_ios_left_press_dark = 2131237295;

  public static final int rect_selectdialog_ios_left_press_light = 2131237296;

  public static final int rect_selectdialog_ios_right = 2131237297;

  public static final int rect_selectdialog_ios_right_press_dark = 2131237298;

  public static final int rect_selectdialog_ios_right_press_light = 2131237299;

  public static final int rect_selectdialog_miui_bkg_dark = 2131237300;

  public static final int rect_selectdialog_miui_bkg_light = 2131237301;

  public static final int rect_share_material_tab = 2131237302;

  public static final int rect_share_material_tab_dark = 2131237303;

  public static final int red_svg = 2131237306;

  /**
   * Blank final assigned 2131237373, which sits 67 above red_svg (2131237306) and 93 below the
   * inline field that follows it (2131237466).
   */
  public static final int right_arrow_1;

  public static final int scankit_back = 2131237466;

  public static final int scankit_dialog_bg = 2131237467;

  public static final int scankit_flash_selected_selector2 = 2131237468;

  public static final int scankit_flashlight_layer_off = 2131237469;

  public static final int scankit_flashlight_layer_on = 2131237470;

  public static final int scankit_flashlight_off = 2131237471;

  public static final int scankit_flashlight_on = 2131237472;

  public static final int scankit_off_scan_lebal = 2131237473;

  public static final int scankit_off_scan_lebal_unselect = 2131237474;

  public static final int scankit_photo = 2131237475;

  public static final int scrollbar_vertical_track = 2131237482;

  public static final int scrollbar_vertical_track_dark = 2131237483;

  public static final int select_blue_check = 2131237565;

  public static final int selecter_court_are = 2131237570;

  public static final int selecter_devicemaintai = 2131237571;

  public static final int selector_496cfa_42475f_4dp = 2131237572;

  public static final int selector_arrow_up_down = 2131237573;

  public static final int selector_comming = 2131237577;

  public static final int selector_common = 2131237578;

  public static final int selector_down_up = 2131237579;

  public static final int selector_pickerview_btn = 2131237583;

  public static final int selector_radio_blue = 2131237584;

  public static final int selector_side_blue_aeb_skin = 2131237587;

  public static final int selector_star = 2131237588;

  public static final int selector_stroke_585b_607a_4dp = 2131237589;

  public static final int selector_unit_arrow_light = 2131237593;

  public static final int shape_00b_2dc_3dp = 2131237632;

  public static final int shape_00f0c7_4dp = 2131237633;

  public static final int shape_126ffc_4dp = 2131237634;

  public static final int shape_126fffc_10dp = 2131237635;

  public static final int shape_191c28_f3f6fb_18dp = 2131237636;

  public static final int shape_1c90fc_blue = 2131237637;

  public static final int shape_242526 = 2131237638;

  public static final int shape_242526_6dp = 2131237639;

  public static final int shape_242526_bot4dp = 2131237640;

  public static final int shape_242526_top4dp = 2131237641;

  public static final int shape_2a7_3a9_3dp = 2131237642;

  public static final int shape_2d2f3e_4dp = 2131237643;

  public static final int shape_30fc4c3_4dp = 2131237644;

  public static final int shape_3317925_15dp = 2131237645;

  public static final int shape_3d7aec_blue = 2131237646;

  public static final int shape_42475f_4dp = 2131237647;

  public static final int shape_496cfa_4dp = 2131237648;

  public static final int shape_5197_1e2 = 2131237649;

  public static final int shape_7f7b7e8c_15dp = 2131237650;

  public static final int shape_92cbff_blue = 2131237651;

  public static final int shape_aeb1bb_stroke = 2131237652;

  public static final int shape_bg = 2131237657;

  /**
   * Blank final set to 2131237676, one below the inline 2131237677 of shape_common_blue_4dp; the
   * pair keeps its ascending order even though only the second is a compile-time constant.
   */
  public static final int shape_common_blue_25dp;

  public static final int shape_common_blue_4dp = 2131237677;

  public static final int shape_f1f3f6_bg = 2131237688;

  public static final int shape_f2f4f8_13145_15dp = 2131237689;

  public static final int shape_f2f4f8_13145_6dp = 2131237690;

  public static final int shape_f2f4fb_2b2e3f = 2131237691;

  public static final int shape_f2f4fb_4dp = 2131237692;

  public static final int shape_f5f5_20dp = 2131237693;

  public static final int shape_f8fbff_20dp = 2131237694;

  /**
   * Blank final set to 2131237695, filling the single number between shape_f8fbff_20dp
   * (2131237694) and shape_fef6ed_4dp (2131237696).
   */
  public static final int shape_f8fbff_4dp;

  public static final int shape_fef6ed_4dp = 2131237696;

  /**
   * Blank final set to 2131237697; with its neighbours this gives the unbroken run 2131237694
   * through 2131237700 across inline and static-block fields alike.
   */
  public static final int shape_ffdddc_bg_25dp;

  public static final int shape_ffffff_242526_126ffc_side_10dp = 2131237698;

  public static final int shape_ffffff_242526_4dp = 2131237699;

  public static final int shape_ffffff_242526_6dp = 2131237700;

  public static final int shape_left_clrcle_d8d8d8 = 2131237708;

  public static final int shape_light_blue = 2131237709;

  public static final int shape_light_dark = 2131237710;

  public static final int shape_ring_blue = 2131237725;

  public static final int shape_round3_side7b7 = 2131237726;

  public static final int shape_round5_blue496 = 2131237727;

  public static final int shape_round5_paimary2b = 2131237728;

  public static final int shape_round5_shadow = 2131237729;

  public static final int shape_round7_blue6f8 = 2131237730;

  public static final int shape_second_bg = 2131237731;

  public static final int shape_stroke_126ffc_90dp = 2131237735;

  public static final int shape_stroke_496cfa_2dp = 2131237736;

  public static final int shape_stroke_575_6dp = 2131237737;

  public static final int shape_stroke_585b68_4dp = 2131237738;

  public static final int shape_stroke_607afd_4dp = 2131237739;

  public static final int shape_stroke_appbg_90dp = 2131237740;

  public static final int shape_stroke_fc4343_90dp = 2131237741;

  public static final int shape_tablayout_oranger = 2131237742;

  public static final int shape_tablayout_red = 2131237743;

  public static final int shape_three_bg = 2131237745;

  /**
   * Blank final set to 2131237746, one above shape_three_bg (2131237745) and 18 below
   * shape_white_25dp (2131237764).
   */
  public static final int shape_three_bg_25dp;

  public static final int shape_white_25dp = 2131237764;

  public static final int shape_white_4dp = 2131237765;

  public static final int shape_white_8dp = 2131237766;

  public static final int shape_white_greyside = 2131237767;

  public static final int shape_white_greyside_4dp = 2131237768;

  public static final int shape_white_stroke_e3e7ed_4dp = 2131237770;

  /**
   * Jumps 463 above shape_white_stroke_e3e7ed_4dp (2131238233 − 2131237770) before the dense
   * track_ values begin.
   */
  public static final int text_selector_coming = 2131238233;

  public static final int tooltip_frame_dark = 2131238300;

  public static final int tooltip_frame_light = 2131238301;

  public static final int track_bg_3d_weight_estimation = 2131238385;

  public static final int track_bg_bottom_e6ecf9 = 2131238386;

  public static final int track_bg_btn_blue = 2131238387;

  /**
   * Blank final set to 2131238395; the inline track_bg_btn_blue before it is 2131238387 and
   * track_bg_top_ecf2fe_e6ecf9 after it is 2131238397, so 2131238388 to 2131238394 and 2131238396
   * have no field here.
   */
  public static final int track_bg_right_status;

  public static final int track_bg_top_ecf2fe_e6ecf9 = 2131238397;

  public static final int track_bg_unit_top = 2131238398;

  public static final int track_blue_25 = 2131238401;

  /**
   * Blank final set to 2131238402, between track_blue_25 (2131238401) and track_blue_refresh
   * (2131238403).
   */
  public static final int track_blue_gardient;

  public static final int track_blue_refresh = 2131238403;

  public static final int track_bt_camera_down_land = 2131238404;

  public static final int track_bt_camera_left_land = 2131238405;

  public static final int track_bt_camera_right_land = 2131238406;

  public static final int track_bt_camera_up_land = 2131238407;

  public static final int track_bt_car_left_land = 2131238408;

  public static final int track_bt_car_right_land = 2131238409;

  public static final int track_bt_car_stop_land = 2131238410;

  public static final int track_bt_round7_blue496_blue6f8 = 2131238411;

  public static final int track_bt_set_big_land = 2131238412;

  public static final int track_bt_set_small_land = 2131238413;

  public static final int track_car_control = 2131238414;

  /**
   * Blank final set to 2131238415, the number between track_car_control (2131238414) and
   * track_check_selector (2131238416).
   */
  public static final int track_chart_warning_change_analysis_fill;

  public static final int track_check_selector = 2131238416;

  public static final int track_confirm_tip = 2131238417;

  /**
   * The three track_dialog_ blank finals take 2131238418, 2131238419 and 2131238420, continuing
   * straight on from track_confirm_tip at 2131238417.
   */
  public static final int track_dialog_change;

  public static final int track_dialog_normal;

  public static final int track_dialog_warning;

  /**
   * track_empty_house and track_finished are blank finals at 2131238421 and 2131238422, leading
   * directly into the inline track_gradient_ffc240_f49866_6dp at 2131238423.
   */
  public static final int track_empty_house;

  public static final int track_finished;

  public static final int track_gradient_ffc240_f49866_6dp = 2131238423;

  /**
   * Blank final at 2131238424; with it the values run without a break from
   * track_bt_camera_down_land (2131238404) to track_icon_add (2131238431), 28 fields for 28
   * numbers, 7 of them assigned in the static block.
   */
  public static final int track_gradient_green_2dp;

  public static final int track_gray_25 = 2131238425;

  public static final int track_ic_dots_red = 2131238426;

  public static final int track_icon_3d_weight_estimation = 2131238427;

  public static final int track_icon_3d_weight_estimation_device_bind = 2131238428;

  public static final int track_icon_3d_weight_estimation_overview = 2131238429;

  public static final int track_icon_3d_weight_estimation_warning = 2131238430;

  public static final int track_icon_add = 2131238431;

  public static final int track_icon_arrow_blue = 2131238433;

  /**
   * track_icon_attention and track_icon_attention_not are blank finals at 2131238435 and
   * 2131238436; 2131238434, between track_icon_arrow_blue (2131238433) and them, has no field
   * here.
   */
  public static final int track_icon_attention;

  public static final int track_icon_attention_not;

  public static final int track_icon_b_scan = 2131238437;

  public static final int track_icon_blue_tittle_bg = 2131238438;

  public static final int track_icon_body = 2131238439;

  /**
   * The four track_icon_camera_ and track_icon_car_ blank finals take 2131238441 through
   * 2131238444 in declaration order, and the inline track_icon_car_speed follows at 2131238445.
   */
  public static final int track_icon_camera_blue;

  public static final int track_icon_camera_gray;

  public static final int track_icon_car_blue;

  public static final int track_icon_car_grey;

  public static final int track_icon_car_speed = 2131238445;

  /**
   * Blank finals at 2131238446, 2131238447 and 2131238448 for the two cough_dev fields and
   * track_icon_del, keeping the run from track_icon_car_speed unbroken.
   */
  public static final int track_icon_cough_dev_blue;

  public static final int track_icon_cough_dev_gray;

  public static final int track_icon_del;

  /**
   * The three track_icon_device_type_ blank finals hold consecutive values 2131238449 to
   * 2131238451, so type_3 equals type_1 + 2; nothing in this class depends on that spacing, and it
   * lasts only while the static-block assignments keep it.
   */
  public static final int track_icon_device_type_1;

  public static final int track_icon_device_type_2;

  public static final int track_icon_device_type_3;

  public static final int track_icon_device_weihu = 2131238452;

  public static final int track_icon_down;

  /**
   * The four early_warning_grade blank finals hold 2131238455 through 2131238458, so for n from 0
   * to 3 grade n equals track_icon_early_warning_grade_0 + n, e.g. 2131238455 + 2 = 2131238457 for
   * grade_2. Since none is a constant variable, a switch over these four must compare with if/else
   * instead of case labels.
   */
  public static final int track_icon_early_warning_grade_0;

  public static final int track_icon_early_warning_grade_1;

  public static final int track_icon_early_warning_grade_2;

  public static final int track_icon_early_warning_grade_3;

  public static final int track_icon_equip = 2131238460;

  /**
   * Blank finals at 2131238461 and 2131238462, between the inline track_icon_equip (2131238460)
   * and track_icon_full_screen (2131238463).
   */
  public static final int track_icon_fisheye_dev_blue;

  public static final int track_icon_fisheye_dev_gray;

  public static final int track_icon_full_screen = 2131238463;

  public static final int track_icon_ir_dev_blue;

  public static final int track_icon_ir_dev_gray;

  public static final int track_icon_nobodywatch = 2131238466;

  public static final int track_icon_right = 2131238469;

  public static final int track_icon_select_field = 2131238470;

  /**
   * Blank final at 2131238472, two above track_icon_select_field (2131238470) and one below
   * track_icon_unit_detail_contol_sel (2131238473).
   */
  public static final int track_icon_unfinish;

  public static final int track_icon_unit_detail_contol_sel = 2131238473;

  public static final int track_icon_unit_detail_healthy = 2131238474;

  public static final int track_icon_unit_detail_msg = 2131238475;

  public static final int track_icon_unit_detail_warning = 2131238476;

  /**
   * Blank final at 2131238477, between track_icon_unit_detail_warning (2131238476) and
   * track_icon_voice (2131238478).
   */
  public static final int track_icon_up;

  public static final int track_icon_voice = 2131238478;

  /**
   * Blank finals at 2131238479 and 2131238480, the last pair of track_icon_ fields;
   * track_img_delete resumes inline at 2131238481.
   */
  public static final int track_icon_weight_dev_blue;

  public static final int track_icon_weight_dev_gray;

  public static final int track_img_delete = 2131238481;

  public static final int track_jsfarrier = 2131238483;

  public static final int track_jsfarrier_gray = 2131238484;

  public static final int track_jsfeed = 2131238485;

  public static final int track_jsfeed_gray = 2131238486;

  public static final int track_jshk = 2131238487;

  public static final int track_jshk_gray = 2131238488;

  public static final int track_jsmenuicon = 2131238489;

  public static final int track_left_white = 2131238490;

  public static final int track_mytask = 2131238492;

  public static final int track_normal_camera = 2131238493;

  public static final int track_normal_power = 2131238494;

  public static final int track_photo = 2131238497;

  public static final int track_progress_base_blue = 2131238498;

  public static final int track_red_camera = 2131238499;

  /**
   * track_red_gardient and track_required are blank finals at 2131238500 and 2131238501, sitting
   * inside the run from track_red_camera (2131238499) to track_right_white (2131238502).
   */
  public static final int track_red_gardient;

  public static final int track_required;

  public static final int track_right_white = 2131238502;

  public static final int track_search = 2131238503;

  public static final int track_select_blue = 2131238504;

  public static final int track_select_blue_25dp = 2131238505;

  public static final int track_select_blue_white_25dp = 2131238506;

  public static final int track_select_devicetype = 2131238507;

  public static final int track_select_gray_f5f5 = 2131238508;

  public static final int track_selected_screenrecording = 2131238509;

  public static final int track_selecter_jsfarrier = 2131238510;

  public static final int track_selecter_jsfeed = 2131238511;

  public static final int track_selecter_jshk = 2131238512;

  public static final int track_selector_b3000000_16pt = 2131238513;

  public static final int track_selector_bg_department_left = 2131238514;

  public static final int track_selector_bg_department_right = 2131238515;

  public static final int track_selector_comming = 2131238516;

  public static final int track_selector_dialog_item_bg = 2131238517;

  public static final int track_selector_left_right = 2131238518;

  public static final int track_selector_switch_blu = 2131238519;

  public static final int track_selector_tab = 2131238520;

  /**
   * Blank finals at 2131238521 and 2131238522 for the center and left selector types, with the
   * right one inline at 2131238523; all three are consecutive, yet only the right one is a
   * compile-time constant.
   */
  public static final int track_selector_type_center;

  public static final int track_selector_type_left;

  public static final int track_selector_type_right = 2131238523;

  public static final int track_shape_1c90f7_4dp = 2131238525;

  /**
   * Blank final at 2131238526, one above track_shape_1c90f7_4dp (2131238525).
   */
  public static final int track_shape_common_blue1c90f7_4dp;

  public static final int track_shape_e4e9eb_15dp = 2131238527;

  public static final int track_shape_e7f0ff_24dp = 2131238528;

  public static final int track_shape_ring_blue = 2131238529;

  public static final int track_shape_round7_blue496 = 2131238530;

  public static final int track_shape_tablayout_blue = 2131238531;

  public static final int track_takephoto = 2131238532;

  public static final int track_voice_gray = 2131238535;

  public static final int track_voice_orange = 2131238536;

  public static final int track_voice_select = 2131238537;

  public static final int track_voice_tittle_bg = 2131238538;

  /**
   * Blank final at 2131238539, the last one in declaration order and the last assignment in the
   * static block.
   */
  public static final int track_yellow_gardient;

  public static final int track_yuntai_speed_new = 2131238540;

  public static final int violet_svg = 2131238700;

  public static final int watermark_icon_check = 2131238766;

  public static final int watermark_icon_error = 2131238768;

  /**
   * Last and highest field at 2131238780; the three watermark_icon_ values 2131238766, 2131238768
   * and 2131238780 are spaced unevenly, so no arithmetic links them.
   */
  public static final int watermark_icon_pass = 2131238780;

  static {
    // Runs once, when the class is initialized, which the first read of any blank final field
    // triggers; reads of the inline constants do not. Every blank final must be assigned here
    // exactly once: leaving one out, or assigning one twice, fails to compile.
    flashlight_off = 2131235296;
    flashlight_on = 2131235297;
    // The assignments follow the declaration order of their fields, but that order has no effect
    // on any result, since each line writes a distinct field from a literal and none reads another
    // field.
    ic_rect_blue = 2131235783;
    ic_uncheck_blue = 2131235846;
    icon_bind_img_reject = 2131235903;
    icon_bind_img_waiting_check = 2131235904;
    icon_bind_img_waiting_upload = 2131235905;
    icon_check_blue = 2131235919;
    icon_userno_select = 2131236157;
    icon_userselect = 2131236158;
    right_arrow_1 = 2131237373;
    shape_common_blue_25dp = 2131237676;
    shape_f8fbff_4dp = 2131237695;
    shape_ffdddc_bg_25dp = 2131237697;
    shape_three_bg_25dp = 2131237746;
    track_bg_right_status = 2131238395;
    track_blue_gardient = 2131238402;
    track_chart_warning_change_analysis_fill = 2131238415;
    track_dialog_change = 2131238418;
    track_dialog_normal = 2131238419;
    track_dialog_warning = 2131238420;
    track_empty_house = 2131238421;
    track_finished = 2131238422;
    track_gradient_green_2dp = 2131238424;
    track_icon_attention = 2131238435;
    track_icon_attention_not = 2131238436;
    track_icon_camera_blue = 2131238441;
    track_icon_camera_gray = 2131238442;
    track_icon_car_blue = 2131238443;
    track_icon_car_grey = 2131238444;
    track_icon_cough_dev_blue = 2131238446;
    track_icon_cough_dev_gray = 2131238447;
    track_icon_del = 2131238448;
    track_icon_device_type_1 = 2131238449;
    track_icon_device_type_2 = 2131238450;
    track_icon_device_type_3 = 2131238451;
    track_icon_down = 2131238454;
    track_icon_early_warning_grade_0 = 2131238455;
    track_icon_early_warning_grade_1 = 2131238456;
    track_icon_early_warning_grade_2 = 2131238457;
    track_icon_early_warning_grade_3 = 2131238458;
    track_icon_fisheye_dev_blue = 2131238461;
    track_icon_fisheye_dev_gray = 2131238462;
    track_icon_ir_dev_blue = 2131238464;
    track_icon_ir_dev_gray = 2131238465;
    track_icon_unfinish = 2131238472;
    track_icon_up = 2131238477;
    track_icon_weight_dev_blue = 2131238479;
    track_icon_weight_dev_gray = 2131238480;
    track_red_gardient = 2131238500;
    track_required = 2131238501;
    track_selector_type_center = 2131238521;
    track_selector_type_left = 2131238522;
    track_shape_common_blue1c90f7_4dp = 2131238526;
    // Final assignment; once it completes, all 55 blank finals hold their values and any class
    // reading them sees these numbers.
    track_yellow_gardient = 2131238539;
  }

  /**
   * Private and empty, so the class is used only through its static fields; nothing in the class
   * calls it.
   */
  private DrawableResources4() {
  }
}
