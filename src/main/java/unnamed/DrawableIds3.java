/*
 * Holds a fixed table of named int values as public static final fields of a class that can be
 * neither subclassed nor instantiated, so callers only ever read them through the class name. Most
 * fields get a literal in their declaration and are compile-time constants, while a smaller set is
 * declared blank and assigned once in the static initializer at the end. Read in declaration
 * order, every value is larger than the one before it, so no value appears twice. There are no
 * methods and no mutable state, and the only behavior is class initialization, which runs the
 * static block once before any blank field can be read.
 */
package unnamed;

/**
 * 资源引用工具类
 */
public final class DrawableIds3 {

  /**
   * Every field initialized with a literal in its declaration, like this one, is a constant
   * variable. javac copies its value into each class that reads it, so a changed number here
   * reaches those classes only after they are recompiled as well. Reading such a field also does
   * not trigger initialization of this class.
   */
  public static final int _xpopup_round3_bg = 2131230758;

  public static final int _xpopup_round3_dark_bg = 2131230759;

  public static final int _xpopup_shadow = 2131230760;

  public static final int abc_ab_share_pack_mtrl_alpha = 2131230761;

  public static final int abc_action_bar_item_background_material = 2131230762;

  public static final int abc_btn_borderless_material = 2131230763;

  public static final int abc_btn_check_material = 2131230764;

  /**
   * Values are not contiguous. abc_btn_check_material above holds 2131230764 and this field holds
   * 2131230766, so 2131230765 is unused. Look a value up by its field name rather than computing
   * it from a neighbour by adding one.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230766;

  public static final int abc_btn_check_to_on_mtrl_015 = 2131230767;

  public static final int abc_btn_colored_material = 2131230768;

  public static final int abc_btn_default_mtrl_shape = 2131230769;

  public static final int abc_btn_radio_material = 2131230770;

  /**
   * A second skipped value sits just above. abc_btn_radio_material is 2131230770 and this is
   * 2131230772, so 2131230771 is unused, and the same rule against deriving values from neighbours
   * applies.
   */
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
   * This field closes the abc_ run that began at 2131230761. Apart from the two skipped values
   * noted above, every number from there up to 2131230846 belongs to exactly one field.
   */
  public static final int abc_vector_test = 2131230846;

  /**
   * Jumps from abc_vector_test's 2131230846 to 2131231422, a gap of 576. The table guarantees
   * increasing order only, not density, so no field's value can be inferred from its position.
   */
  public static final int avd_hide_password = 2131231422;

  public static final int avd_show_password = 2131231423;

  /**
   * At 2131231491 this is 68 above avd_show_password's 2131231423. Any value added between them
   * must stay inside that open range to keep the ascending order.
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

  public static final int btn_round20_496_blue = 2131232298;

  public static final int btn_round3_496_blue = 2131232299;

  public static final int btn_round6_2b2_blu = 2131232300;

  public static final int btn_roundleft6_242_blue = 2131232301;

  public static final int btn_roundright6_242_blue = 2131232302;

  /**
   * Begins a consecutive block of 27 fields running from 2131232342 here to
   * button_selectdialog_miui_gray_dark at 2131232368. The block has no gaps, so there is no free
   * value inside it for a new field that should keep the ascending order.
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

  public static final int cameraview_focus_marker_fill = 2131232501;

  public static final int cameraview_focus_marker_outline = 2131232502;

  public static final int check_select_text_color = 2131232630;

  public static final int common_base_button_blue = 2131232970;

  public static final int common_bg_dialog_loading = 2131232971;

  public static final int common_bg_selector_tab_filed = 2131232972;

  public static final int common_blue_button_bg = 2131232973;

  /**
   * At 2131232975 this follows common_blue_button_bg's 2131232973, so 2131232974 is unused. Gaps
   * like this are the only places where a new value fits without renumbering.
   */
  public static final int common_fff9333_button_bg = 2131232975;

  public static final int common_full_open_on_phone = 2131232976;

  public static final int common_google_signin_btn_icon_dark = 2131232977;

  public static final int common_google_signin_btn_icon_dark_focused = 2131232978;

  public static final int common_google_signin_btn_icon_dark_normal = 2131232979;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131232980;

  public static final int common_google_signin_btn_icon_disabled = 2131232981;

  public static final int common_google_signin_btn_icon_light = 2131232982;

  public static final int common_google_signin_btn_icon_light_focused = 2131232983;

  public static final int common_google_signin_btn_icon_light_normal = 2131232984;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131232985;

  public static final int common_google_signin_btn_text_dark = 2131232986;

  public static final int common_google_signin_btn_text_dark_focused = 2131232987;

  public static final int common_google_signin_btn_text_dark_normal = 2131232988;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131232989;

  public static final int common_google_signin_btn_text_disabled = 2131232990;

  public static final int common_google_signin_btn_text_light = 2131232991;

  public static final int common_google_signin_btn_text_light_focused = 2131232992;

  public static final int common_google_signin_btn_text_light_normal = 2131232993;

  public static final int common_google_signin_btn_text_light_normal_background = 2131232994;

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

  /**
   * Holds 2131233009 while common_loading_success just above holds 2131233006, leaving 2131233007
   * and 2131233008 unused.
   */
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
   * Holds 2131234949, which is 1120 above editbox_dialog_bkg_miui_light's 2131233829. An int field
   * can never be null, so an entry that does not exist shows up as a compile error at the reading
   * site, not as a null or zero at run time.
   */
  public static final int empty_case = 2131234949;

  public static final int flashlight_off = 2131235296;

  public static final int flashlight_on = 2131235297;

  public static final int googleg_disabled_color_18 = 2131235414;

  public static final int googleg_standard_color_18 = 2131235415;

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

  public static final int ic_rect_blue = 2131235783;

  public static final int ic_set_preset = 2131235794;

  public static final int ic_uncheck_blue = 2131235846;

  public static final int ic_updialog_bg = 2131235848;

  public static final int ic_white_arrow_down = 2131235863;

  public static final int ic_white_arrow_up = 2131235864;

  public static final int ic_zhmypro = 2131235865;

  public static final int icon_back_white = 2131235891;

  public static final int icon_black_white_new = 2131235906;

  public static final int icon_check = 2131235918;

  public static final int icon_check_blue = 2131235919;

  public static final int icon_dd_close = 2131235963;

  public static final int icon_down = 2131235981;

  public static final int icon_down_fade = 2131235982;

  public static final int icon_download_photo = 2131235983;

  /**
   * Has no initializer, so this is a blank final that the static block must assign exactly once.
   * Removing that assignment or adding a second one fails compilation. Because it is not a
   * constant variable, it cannot serve as a switch case label or an annotation element value,
   * which inline fields such as icon_download_photo can.
   */
  public static final int icon_take_photo_guide_1;

  /**
   * The static block sets this to 2131236144, one more than icon_take_photo_guide_1. Both values
   * fall between icon_download_photo (2131235983) and icon_uncheck (2131236155), so the ascending
   * order holds across blank and inline fields alike.
   */
  public static final int icon_take_photo_guide_2;

  public static final int icon_uncheck = 2131236155;

  public static final int icon_userno_select = 2131236157;

  public static final int icon_userselect = 2131236158;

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

  /**
   * Begins a consecutive block of 42 fields, from 2131237262 here to rect_share_material_tab_dark
   * at 2131237303, with every value in between used once.
   */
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

  public static final int right_arrow_1 = 2131237373;

  /**
   * Starts a consecutive run of 10 fields, 2131237466 to 2131237475, ending at scankit_photo.
   */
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

  /**
   * A blank final like the icon_take_photo_guide fields. The static block gives it 2131237638,
   * which fills the single free value between shape_1c90fc_blue (2131237637) and shape_242526_6dp
   * (2131237639).
   */
  public static final int shape_242526;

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

  public static final int shape_common_blue_25dp = 2131237676;

  public static final int shape_common_blue_4dp = 2131237677;

  public static final int shape_f1f3f6_bg = 2131237688;

  public static final int shape_f2f4f8_13145_15dp = 2131237689;

  public static final int shape_f2f4f8_13145_6dp = 2131237690;

  public static final int shape_f2f4fb_2b2e3f = 2131237691;

  public static final int shape_f2f4fb_4dp = 2131237692;

  public static final int shape_f5f5_20dp = 2131237693;

  public static final int shape_f8fbff_20dp = 2131237694;

  public static final int shape_f8fbff_4dp = 2131237695;

  public static final int shape_fef6ed_4dp = 2131237696;

  public static final int shape_ffdddc_bg_25dp = 2131237697;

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

  public static final int shape_three_bg_25dp = 2131237746;

  public static final int shape_white_25dp = 2131237764;

  public static final int shape_white_4dp = 2131237765;

  public static final int shape_white_8dp = 2131237766;

  public static final int shape_white_greyside = 2131237767;

  public static final int shape_white_greyside_4dp = 2131237768;

  public static final int shape_white_stroke_e3e7ed_4dp = 2131237770;

  /**
   * At 2131238233 this is 463 above shape_white_stroke_e3e7ed_4dp's 2131237770, one of the larger
   * gaps in the table.
   */
  public static final int text_selector_coming = 2131238233;

  public static final int tooltip_frame_dark = 2131238300;

  public static final int tooltip_frame_light = 2131238301;

  public static final int track_selector_comming = 2131238516;

  public static final int violet_svg = 2131238700;

  /**
   * From here through watermark_white_radius, 85 fields hold every value from 2131238737 to
   * 2131238821 with no gap, blank finals included. A field added inside this run therefore has no
   * free value that keeps the order unless its neighbours are renumbered.
   */
  public static final int watermark_airfilter_camera = 2131238737;

  public static final int watermark_bg_blue_white_enable = 2131238738;

  public static final int watermark_bg_progressbar = 2131238739;

  public static final int watermark_btn_reset = 2131238740;

  public static final int watermark_btn_title_bg = 2131238741;

  public static final int watermark_camera_airfilter = 2131238742;

  public static final int watermark_camera_small = 2131238743;

  public static final int watermark_check_selector_transparent = 2131238744;

  public static final int watermark_clearing_label_ic = 2131238745;

  /**
   * The four watermark_comfort fields are blank finals that the static block sets to 2131238746
   * through 2131238749. Those are exactly the values between watermark_clearing_label_ic
   * (2131238745) and watermark_edit_bg (2131238750).
   */
  public static final int watermark_comfort_blue;

  public static final int watermark_comfort_green;

  public static final int watermark_comfort_red;

  public static final int watermark_comfort_yellow;

  public static final int watermark_edit_bg = 2131238750;

  public static final int watermark_ic_airfilter_location = 2131238751;

  public static final int watermark_ic_back_circle = 2131238752;

  /**
   * Other classes read this field at run time instead of having it inlined, so the first such read
   * forces this class to initialize. The JVM initializes a class once, under a lock, so readers on
   * any thread see the value the static block assigned.
   */
  public static final int watermark_ic_camera;

  /**
   * With its two neighbours below, this gets 2131238754, 2131238755 and 2131238756 from the static
   * block. The inline watermark_ic_solmetix_logo then continues the sequence at 2131238757.
   */
  public static final int watermark_ic_clearing_example_1;

  public static final int watermark_ic_clearing_example_2;

  public static final int watermark_ic_clearing_example_3;

  /**
   * Keeps a literal while the fields on both sides do not. A field is a compile-time constant only
   * when it has an inline initializer, whatever its position. Moving an assignment between a
   * declaration and the static block leaves the value unchanged, but changes whether callers
   * inline it and whether it may be used as a case label.
   */
  public static final int watermark_ic_solmetix_logo = 2131238757;

  public static final int watermark_ic_qualified;

  public static final int watermark_ic_report_record = 2131238759;

  public static final int watermark_ic_take_photo = 2131238760;

  public static final int watermark_ic_unqualified;

  public static final int watermark_ic_watermark_edit = 2131238762;

  public static final int watermark_icon_arrow_down = 2131238763;

  public static final int watermark_icon_bg_rank_list = 2131238764;

  public static final int watermark_icon_cancel = 2131238765;

  public static final int watermark_icon_check;

  public static final int watermark_icon_edit = 2131238767;

  public static final int watermark_icon_error;

  public static final int watermark_icon_group = 2131238769;

  public static final int watermark_icon_left;

  public static final int watermark_icon_left_back_white = 2131238771;

  public static final int watermark_icon_light_off;

  public static final int watermark_icon_light_on;

  public static final int watermark_icon_location = 2131238774;

  public static final int watermark_icon_model_download = 2131238775;

  public static final int watermark_icon_new_search = 2131238776;

  /**
   * Set to 2131238777 in the static block. The next two, watermark_icon_no_three and
   * watermark_icon_no_two, get 2131238778 and 2131238779, so no_three's value is below no_two's.
   * The values follow declaration order, not the word at the end of each name.
   */
  public static final int watermark_icon_no_one;

  public static final int watermark_icon_no_three;

  public static final int watermark_icon_no_two;

  public static final int watermark_icon_pass;

  public static final int watermark_icon_rank = 2131238781;

  public static final int watermark_icon_star = 2131238782;

  public static final int watermark_icon_today = 2131238783;

  public static final int watermark_icon_total = 2131238784;

  /**
   * Blank and set to 2131238785. The inline watermark_img_remake holds 2131238786 and the blank
   * watermark_img_upload gets 2131238787, so the two kinds of field alternate without breaking the
   * sequence.
   */
  public static final int watermark_img_complete;

  public static final int watermark_img_remake = 2131238786;

  public static final int watermark_img_upload;

  public static final int watermark_main_airfilter_icon = 2131238788;

  public static final int watermark_main_bg = 2131238789;

  public static final int watermark_main_camera_icon = 2131238790;

  public static final int watermark_main_cold_warm_feedback_icon = 2131238791;

  public static final int watermark_main_degassing_icon = 2131238792;

  public static final int watermark_main_showerclean_icon = 2131238793;

  public static final int watermark_purchase_btn_sure_bg = 2131238794;

  public static final int watermark_right_arrow_white = 2131238795;

  public static final int watermark_round_6 = 2131238796;

  public static final int watermark_selector_btn_blue = 2131238797;

  public static final int watermark_selector_dialog_item_bg = 2131238798;

  public static final int watermark_selector_side_gray_blue = 2131238799;

  public static final int watermark_selector_tab_sideblue = 2131238800;

  public static final int watermark_selector_watermark_camera_tutorial = 2131238801;

  public static final int watermark_selector_watermark_camera_type_center = 2131238802;

  public static final int watermark_selector_watermark_camera_type_left = 2131238803;

  public static final int watermark_selector_watermark_camera_type_right = 2131238804;

  public static final int watermark_shape_33303450_5pt = 2131238805;

  public static final int watermark_shape_camerabg_blue = 2131238806;

  public static final int watermark_shape_camerabg_gray = 2131238807;

  public static final int watermark_shape_model_download_bg = 2131238808;

  public static final int watermark_shape_round3_primary202_side7b7 = 2131238809;

  public static final int watermark_shape_round3_white_sideblue = 2131238810;

  public static final int watermark_shape_tab_side7b7 = 2131238811;

  public static final int watermark_shape_tab_sideblue = 2131238812;

  public static final int watermark_shape_today_bg_new = 2131238813;

  public static final int watermark_shape_total_bg_new = 2131238814;

  public static final int watermark_shape_white_stroke_0a61ff_4dp = 2131238815;

  public static final int watermark_text_black_blue = 2131238816;

  public static final int watermark_unit_item_selected = 2131238817;

  public static final int watermark_unit_selected_title_bg = 2131238818;

  public static final int watermark_unit_shower_clean_icon = 2131238819;

  public static final int watermark_water_camera = 2131238820;

  /**
   * The largest value in the table at 2131238821, still well below Integer.MAX_VALUE (2147483647).
   * Every literal here therefore fits an int without a cast, and no value is negative.
   */
  public static final int watermark_white_radius = 2131238821;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Each line here assigns a blank final declared above, and javac requires every such field to
    // be assigned exactly once in this block. Declaring a new blank field therefore means adding a
    // line here. The lines run top to bottom on first initialization, but none reads another
    // field, so their order does not change any result.
    icon_take_photo_guide_1 = 2131236143;
    icon_take_photo_guide_2 = 2131236144;
    // Places shape_242526 at 2131237638, matching the ascending run around its declaration.
    shape_242526 = 2131237638;
    // This line and the next three assign 2131238746 to 2131238749 in the same order the
    // watermark_comfort fields are declared.
    watermark_comfort_blue = 2131238746;
    watermark_comfort_green = 2131238747;
    watermark_comfort_red = 2131238748;
    watermark_comfort_yellow = 2131238749;
    // Sets watermark_ic_camera to 2131238753, one above the inline watermark_ic_back_circle
    // (2131238752).
    watermark_ic_camera = 2131238753;
    watermark_ic_clearing_example_1 = 2131238754;
    watermark_ic_clearing_example_2 = 2131238755;
    watermark_ic_clearing_example_3 = 2131238756;
    // Assigned values interleave with inline ones. 2131238758 here sits between
    // watermark_ic_solmetix_logo's 2131238757 and watermark_ic_report_record's 2131238759, so a
    // search by value has to cover both kinds of field.
    watermark_ic_qualified = 2131238758;
    watermark_ic_unqualified = 2131238761;
    watermark_icon_check = 2131238766;
    watermark_icon_error = 2131238768;
    watermark_icon_left = 2131238770;
    watermark_icon_light_off = 2131238772;
    watermark_icon_light_on = 2131238773;
    // Together with the next two lines this gives no_one, no_three and no_two the consecutive
    // values 2131238777, 2131238778 and 2131238779.
    watermark_icon_no_one = 2131238777;
    watermark_icon_no_three = 2131238778;
    watermark_icon_no_two = 2131238779;
    watermark_icon_pass = 2131238780;
    watermark_img_complete = 2131238785;
    // The final assignment completes initialization. From then on every blank final keeps its
    // value, and none of these fields can be assigned again by ordinary code.
    watermark_img_upload = 2131238787;
  }

  /**
   * Private and empty, so no instance can be created from outside. Combined with final on the
   * class, every use of this class is a static field read, and nothing inside the class calls this
   * constructor.
   */
  private DrawableIds3() {
  }
}
