/*
 * Holds integer id constants as public static final fields, grouped by name prefix, with no
 * methods and no instance state. Every value lies in the 0x7F08xxxx range; most hex groups are
 * written in ascending order with gaps. Most fields get a constant expression and are inlined by
 * javac into the classes that read them. Seven are blank finals that the static block fills at
 * class initialization, so readers fetch them at run time. The private constructor and the final
 * modifier keep the class from being instantiated or extended.
 */
package unnamed;

/**
 * Declared final so no subclass can add fields or shadow these names; callers reach every member
 * statically as DrawableIds.name.
 */
public final class DrawableIds {
  /**
   * Initialized with a constant expression, so javac copies 0x7F080026 into each class that reads
   * it; changing the literal here does not reach callers that were compiled earlier until they are
   * compiled again.
   */
  public static final int _xpopup_round3_bg=0x7F080026;

  public static final int _xpopup_round3_dark_bg=0x7F080027;

  public static final int _xpopup_shadow=0x7F080028;

  /**
   * The abc_ fields run from 0x7F080029 to 0x7F08007E in declaration order; two values in that
   * range are skipped, as the next entries show, so a new entry cannot be assumed to be the
   * previous value plus one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha=0x7F080029;

  public static final int abc_action_bar_item_background_material=0x7F08002A;

  public static final int abc_btn_borderless_material=0x7F08002B;

  public static final int abc_btn_check_material=0x7F08002C;

  /**
   * Jumps from 0x7F08002C to 0x7F08002E, so no field in this class holds 0x7F08002D.
   */
  public static final int abc_btn_check_to_on_mtrl_000=0x7F08002E;

  public static final int abc_btn_check_to_on_mtrl_015=0x7F08002F;

  public static final int abc_btn_colored_material=0x7F080030;

  public static final int abc_btn_default_mtrl_shape=0x7F080031;

  public static final int abc_btn_radio_material=0x7F080032;

  /**
   * Jumps from 0x7F080032 to 0x7F080034, leaving 0x7F080033 without a field here.
   */
  public static final int abc_btn_radio_to_on_mtrl_000=0x7F080034;

  public static final int abc_btn_radio_to_on_mtrl_015=0x7F080035;

  public static final int abc_btn_switch_to_on_mtrl_00001=0x7F080036;

  public static final int abc_btn_switch_to_on_mtrl_00012=0x7F080037;

  /**
   * From this field through abc_vector_test the values climb by exactly one per field, 0x7F080038
   * up to 0x7F08007E, which is 71 consecutive ids.
   */
  public static final int abc_cab_background_internal_bg=0x7F080038;

  public static final int abc_cab_background_top_material=0x7F080039;

  public static final int abc_cab_background_top_mtrl_alpha=0x7F08003A;

  public static final int abc_control_background_material=0x7F08003B;

  public static final int abc_dialog_material_background=0x7F08003C;

  public static final int abc_edit_text_material=0x7F08003D;

  public static final int abc_ic_ab_back_material=0x7F08003E;

  public static final int abc_ic_arrow_drop_right_black_24dp=0x7F08003F;

  public static final int abc_ic_clear_material=0x7F080040;

  public static final int abc_ic_commit_search_api_mtrl_alpha=0x7F080041;

  public static final int abc_ic_go_search_api_material=0x7F080042;

  public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7F080043;

  public static final int abc_ic_menu_cut_mtrl_alpha=0x7F080044;

  public static final int abc_ic_menu_overflow_material=0x7F080045;

  public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7F080046;

  public static final int abc_ic_menu_selectall_mtrl_alpha=0x7F080047;

  public static final int abc_ic_menu_share_mtrl_alpha=0x7F080048;

  public static final int abc_ic_search_api_material=0x7F080049;

  public static final int abc_ic_star_black_16dp=0x7F08004A;

  public static final int abc_ic_star_black_36dp=0x7F08004B;

  public static final int abc_ic_star_black_48dp=0x7F08004C;

  public static final int abc_ic_star_half_black_16dp=0x7F08004D;

  public static final int abc_ic_star_half_black_36dp=0x7F08004E;

  public static final int abc_ic_star_half_black_48dp=0x7F08004F;

  public static final int abc_ic_voice_search_api_material=0x7F080050;

  public static final int abc_item_background_holo_dark=0x7F080051;

  public static final int abc_item_background_holo_light=0x7F080052;

  public static final int abc_list_divider_material=0x7F080053;

  public static final int abc_list_divider_mtrl_alpha=0x7F080054;

  public static final int abc_list_focused_holo=0x7F080055;

  public static final int abc_list_longpressed_holo=0x7F080056;

  public static final int abc_list_pressed_holo_dark=0x7F080057;

  public static final int abc_list_pressed_holo_light=0x7F080058;

  public static final int abc_list_selector_background_transition_holo_dark=0x7F080059;

  public static final int abc_list_selector_background_transition_holo_light=0x7F08005A;

  public static final int abc_list_selector_disabled_holo_dark=0x7F08005B;

  public static final int abc_list_selector_disabled_holo_light=0x7F08005C;

  public static final int abc_list_selector_holo_dark=0x7F08005D;

  public static final int abc_list_selector_holo_light=0x7F08005E;

  public static final int abc_menu_hardkey_panel_mtrl_mult=0x7F08005F;

  public static final int abc_popup_background_mtrl_mult=0x7F080060;

  public static final int abc_ratingbar_indicator_material=0x7F080061;

  public static final int abc_ratingbar_material=0x7F080062;

  public static final int abc_ratingbar_small_material=0x7F080063;

  public static final int abc_scrubber_control_off_mtrl_alpha=0x7F080064;

  public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7F080065;

  public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7F080066;

  public static final int abc_scrubber_primary_mtrl_alpha=0x7F080067;

  public static final int abc_scrubber_track_mtrl_alpha=0x7F080068;

  public static final int abc_seekbar_thumb_material=0x7F080069;

  public static final int abc_seekbar_tick_mark_material=0x7F08006A;

  public static final int abc_seekbar_track_material=0x7F08006B;

  public static final int abc_spinner_mtrl_am_alpha=0x7F08006C;

  public static final int abc_spinner_textfield_background_material=0x7F08006D;

  public static final int abc_switch_thumb_material=0x7F08006E;

  public static final int abc_switch_track_mtrl_alpha=0x7F08006F;

  public static final int abc_tab_indicator_material=0x7F080070;

  public static final int abc_tab_indicator_mtrl_alpha=0x7F080071;

  public static final int abc_text_cursor_material=0x7F080072;

  public static final int abc_text_select_handle_left_mtrl_dark=0x7F080073;

  public static final int abc_text_select_handle_left_mtrl_light=0x7F080074;

  public static final int abc_text_select_handle_middle_mtrl_dark=0x7F080075;

  public static final int abc_text_select_handle_middle_mtrl_light=0x7F080076;

  public static final int abc_text_select_handle_right_mtrl_dark=0x7F080077;

  public static final int abc_text_select_handle_right_mtrl_light=0x7F080078;

  public static final int abc_textfield_activated_mtrl_alpha=0x7F080079;

  public static final int abc_textfield_default_mtrl_alpha=0x7F08007A;

  public static final int abc_textfield_search_activated_mtrl_alpha=0x7F08007B;

  public static final int abc_textfield_search_default_mtrl_alpha=0x7F08007C;

  public static final int abc_textfield_search_material=0x7F08007D;

  /**
   * The highest value of the abc_ run; the next field jumps to 0x7F0802BE, so the 575 values
   * 0x7F08007F through 0x7F0802BD belong to no field of this class.
   */
  public static final int abc_vector_test=0x7F08007E;

  /**
   * This pair takes 0x7F0802BE and 0x7F0802BF, two adjacent values.
   */
  public static final int avd_hide_password=0x7F0802BE;

  public static final int avd_show_password=0x7F0802BF;

  /**
   * The bg_ fields are spread out, 0x7F080303, then 0x7F0804C1, 0x7F0804CF and up to 0x7F080583,
   * with wide gaps between them.
   */
  public static final int bg_button=0x7F080303;

  public static final int bg_remark_corners=0x7F0804C1;

  public static final int bg_select_factory=0x7F0804CF;

  public static final int bg_voice_online_normal=0x7F080578;

  public static final int bg_voice_unline_normal=0x7F08057A;

  public static final int bg_voicecount_normal=0x7F08057B;

  public static final int bg_white_radius_6=0x7F080583;

  /**
   * Once the two values set in the static block are counted, the bio_safety_ fields form an
   * unbroken run from 0x7F08058F to 0x7F08059C, fourteen ids for fourteen fields.
   */
  public static final int bio_safety_bg_rectangle=0x7F08058F;

  public static final int bio_safety_ic_decontamination_dry_rectangle=0x7F080590;

  public static final int bio_safety_icon_fat_condition=0x7F080591;

  /**
   * Blank final with no initializer: Java requires exactly one assignment before class
   * initialization ends, which the static block gives as 0x7F080592, filling the gap between
   * 0x7F080591 above and 0x7F080594 below. Because it is not a constant expression, it cannot
   * serve as a switch case label or an annotation element value, and other classes read it at run
   * time instead of inlining it.
   */
  public static final int bio_safety_icon_light_off;

  /**
   * Blank final like the field above; the static block assigns 0x7F080593, the value right after
   * bio_safety_icon_light_off.
   */
  public static final int bio_safety_icon_light_on;

  public static final int bio_safety_icon_take_picture=0x7F080594;

  public static final int bio_safety_selector_switch_light=0x7F080595;

  public static final int bio_safety_shape_next_fence=0x7F080596;

  public static final int bio_safety_shape_oval_d3d6e6=0x7F080597;

  public static final int bio_safety_shape_oval_d8d8d8=0x7F080598;

  public static final int bio_safety_shape_oval_stroke_2_d3d6e6=0x7F080599;

  public static final int bio_safety_switchcamera=0x7F08059A;

  public static final int bio_safety_switchcamera_blue=0x7F08059B;

  public static final int bio_safety_switchcamera_white=0x7F08059C;

  /**
   * Sits alone at 0x7F0805A9, between the bio_safety_ run ending at 0x7F08059C and brvah_ starting
   * at 0x7F0805D4.
   */
  public static final int blue_svg=0x7F0805A9;

  public static final int brvah_sample_footer_loading=0x7F0805D4;

  public static final int brvah_sample_footer_loading_progress=0x7F0805D5;

  /**
   * The four bt_camera_ fields are consecutive, 0x7F0805D6 to 0x7F0805D9, and bt_empt follows at
   * 0x7F0805DA.
   */
  public static final int bt_camera_down=0x7F0805D6;

  public static final int bt_camera_left=0x7F0805D7;

  public static final int bt_camera_right=0x7F0805D8;

  public static final int bt_camera_up=0x7F0805D9;

  public static final int bt_empt=0x7F0805DA;

  /**
   * The btn_ values skip about, 0x7F0805DD, 0x7F0805E6 and then 0x7F08062A through 0x7F08062E
   * consecutively for the last five.
   */
  public static final int btn_242_blue=0x7F0805DD;

  public static final int btn_blue_common=0x7F0805E6;

  public static final int btn_round20_496_blue=0x7F08062A;

  public static final int btn_round3_496_blue=0x7F08062B;

  public static final int btn_round6_2b2_blu=0x7F08062C;

  public static final int btn_roundleft6_242_blue=0x7F08062D;

  public static final int btn_roundright6_242_blue=0x7F08062E;

  /**
   * From here through button_selectdialog_miui_gray_dark the values rise by one per field without
   * a gap, 0x7F080656 to 0x7F080670, 27 ids for 27 fields, across the dialog, menu and
   * selectdialog names.
   */
  public static final int button_dialog_ios_bottom_dark=0x7F080656;

  public static final int button_dialog_ios_bottom_light=0x7F080657;

  public static final int button_dialog_ios_left_dark=0x7F080658;

  public static final int button_dialog_ios_left_light=0x7F080659;

  public static final int button_dialog_ios_right_dark=0x7F08065A;

  public static final int button_dialog_ios_right_light=0x7F08065B;

  public static final int button_dialog_ios_top_dark=0x7F08065C;

  public static final int button_dialog_ios_top_light=0x7F08065D;

  public static final int button_menu_ios_bottom_dark=0x7F08065E;

  public static final int button_menu_ios_bottom_light=0x7F08065F;

  public static final int button_menu_ios_center_dark=0x7F080660;

  public static final int button_menu_ios_center_light=0x7F080661;

  public static final int button_menu_ios_dark=0x7F080662;

  public static final int button_menu_ios_light=0x7F080663;

  public static final int button_menu_ios_top_dark=0x7F080664;

  public static final int button_menu_ios_top_light=0x7F080665;

  public static final int button_menu_kongzue=0x7F080666;

  public static final int button_menu_kongzue_dark=0x7F080667;

  public static final int button_selectdialog_kongzue_blue=0x7F080668;

  public static final int button_selectdialog_kongzue_blue_dark=0x7F080669;

  public static final int button_selectdialog_kongzue_gray=0x7F08066A;

  public static final int button_selectdialog_kongzue_gray_dark=0x7F08066B;

  public static final int button_selectdialog_kongzue_white=0x7F08066C;

  public static final int button_selectdialog_miui_blue=0x7F08066D;

  public static final int button_selectdialog_miui_blue_dark=0x7F08066E;

  public static final int button_selectdialog_miui_gray=0x7F08066F;

  public static final int button_selectdialog_miui_gray_dark=0x7F080670;

  /**
   * The camera_ fields start at 0x7F0806C8; with the static block values counted, the next ids run
   * 0x7F0806C9 and 0x7F0806CA in order.
   */
  public static final int camera_bg_pneumonia_boundary=0x7F0806C8;

  /**
   * Blank final set to 0x7F0806C9 in the static block, the one value between its neighbours
   * 0x7F0806C8 and 0x7F0806CA.
   */
  public static final int camera_bg_pneumonia_outline;

  public static final int camera_bg_record_video=0x7F0806CA;

  public static final int camera_bg_take_photo=0x7F0806CB;

  /**
   * Blank final set to 0x7F0806D3; the fields above end at 0x7F0806CB, so the seven values
   * 0x7F0806CC through 0x7F0806D2 have no field in this class.
   */
  public static final int camera_guide_type_lungs;

  /**
   * Blank final set to 0x7F0806D4, right before camera_guide_type_stomach at 0x7F0806D5.
   */
  public static final int camera_guide_type_other;

  public static final int camera_guide_type_stomach=0x7F0806D5;

  public static final int camera_ic_back_circle=0x7F0806D7;

  public static final int camera_ic_remake_photo=0x7F0806D8;

  public static final int camera_ic_take_photo=0x7F0806D9;

  public static final int camera_ic_upload_photo=0x7F0806DA;

  public static final int camera_icon_back=0x7F0806DB;

  public static final int camera_icon_radiotube_take_photo=0x7F0806DC;

  public static final int camera_icon_rotate=0x7F0806DD;

  public static final int camera_icon_take_photo=0x7F0806DE;

  /**
   * Blank final set to 0x7F0806DF in the static block, following camera_icon_take_photo at
   * 0x7F0806DE.
   */
  public static final int camera_icon_take_photo_guide_1;

  /**
   * Blank final set to 0x7F0806E0, which closes the run before camera_icon_turn at 0x7F0806E1.
   */
  public static final int camera_icon_take_photo_guide_2;

  /**
   * After 0x7F0806E1 the next field is at 0x7F0806E5, so 0x7F0806E2 to 0x7F0806E4 are not declared
   * here.
   */
  public static final int camera_icon_turn=0x7F0806E1;

  public static final int camera_selector_camera_type_center=0x7F0806E5;

  public static final int camera_selector_camera_type_left=0x7F0806E6;

  public static final int camera_selector_camera_type_right=0x7F0806E7;

  public static final int camera_shape_oval_6_4a78ff=0x7F0806E8;

  public static final int camera_shape_wireframe=0x7F0806E9;

  /**
   * camera_veterinary_stroke takes 0x7F0806EF and the camera_video_ fields follow consecutively
   * from 0x7F0806F0 to 0x7F0806F4.
   */
  public static final int camera_veterinary_stroke=0x7F0806EF;

  public static final int camera_video_back=0x7F0806F0;

  public static final int camera_video_ok=0x7F0806F1;

  public static final int camera_video_opertion=0x7F0806F2;

  public static final int camera_video_play=0x7F0806F3;

  public static final int camera_video_stop=0x7F0806F4;

  public static final int cameraview_focus_marker_fill=0x7F0806F5;

  public static final int cameraview_focus_marker_outline=0x7F0806F6;

  /**
   * The value jumps from 0x7F0806F6 to 0x7F080776 here, then to 0x7F0808CA for the common_ group.
   */
  public static final int check_select_text_color=0x7F080776;

  /**
   * common_ ids start at 0x7F0808CA; 0x7F0808CE is skipped between common_blue_button_bg and
   * common_fff9333_button_bg.
   */
  public static final int common_base_button_blue=0x7F0808CA;

  public static final int common_bg_dialog_loading=0x7F0808CB;

  public static final int common_bg_selector_tab_filed=0x7F0808CC;

  public static final int common_blue_button_bg=0x7F0808CD;

  public static final int common_fff9333_button_bg=0x7F0808CF;

  public static final int common_full_open_on_phone=0x7F0808D0;

  /**
   * This field and the seventeen after it are consecutive, 0x7F0808D1 through 0x7F0808E2, eighteen
   * ids in total.
   */
  public static final int common_google_signin_btn_icon_dark=0x7F0808D1;

  public static final int common_google_signin_btn_icon_dark_focused=0x7F0808D2;

  public static final int common_google_signin_btn_icon_dark_normal=0x7F0808D3;

  public static final int common_google_signin_btn_icon_dark_normal_background=0x7F0808D4;

  public static final int common_google_signin_btn_icon_disabled=0x7F0808D5;

  public static final int common_google_signin_btn_icon_light=0x7F0808D6;

  public static final int common_google_signin_btn_icon_light_focused=0x7F0808D7;

  public static final int common_google_signin_btn_icon_light_normal=0x7F0808D8;

  public static final int common_google_signin_btn_icon_light_normal_background=0x7F0808D9;

  public static final int common_google_signin_btn_text_dark=0x7F0808DA;

  public static final int common_google_signin_btn_text_dark_focused=0x7F0808DB;

  public static final int common_google_signin_btn_text_dark_normal=0x7F0808DC;

  public static final int common_google_signin_btn_text_dark_normal_background=0x7F0808DD;

  public static final int common_google_signin_btn_text_disabled=0x7F0808DE;

  public static final int common_google_signin_btn_text_light=0x7F0808DF;

  public static final int common_google_signin_btn_text_light_focused=0x7F0808E0;

  public static final int common_google_signin_btn_text_light_normal=0x7F0808E1;

  public static final int common_google_signin_btn_text_light_normal_background=0x7F0808E2;

  public static final int common_ic_checked=0x7F0808E3;

  public static final int common_ic_close=0x7F0808E4;

  /**
   * Jumps from 0x7F0808E4 to 0x7F0808E6, leaving 0x7F0808E5 without a field.
   */
  public static final int common_icon_arrow_right_gray=0x7F0808E6;

  public static final int common_icon_arrow_time=0x7F0808E7;

  public static final int common_icon_checked=0x7F0808E8;

  public static final int common_icon_loading=0x7F0808E9;

  public static final int common_icon_loading_error=0x7F0808EA;

  public static final int common_icon_time_checked=0x7F0808EB;

  public static final int common_icon_time_uncheck=0x7F0808EC;

  public static final int common_loading=0x7F0808ED;

  public static final int common_loading_success=0x7F0808EE;

  /**
   * Jumps from 0x7F0808EE to 0x7F0808F1, so 0x7F0808EF and 0x7F0808F0 are not declared here.
   */
  public static final int common_recycle_tab_bg=0x7F0808F1;

  public static final int common_recycle_tab_item_bg=0x7F0808F2;

  public static final int common_recycle_tab_item_normal=0x7F0808F3;

  public static final int common_recycle_tab_item_selected=0x7F0808F4;

  public static final int common_selector_time=0x7F0808F5;

  public static final int common_stroke_464b66_2dp=0x7F0808F6;

  public static final int common_text_blue_white=0x7F0808F7;

  /**
   * design_ fields are consecutive, 0x7F080A7B to 0x7F080A80; the two decimal constants at the end
   * of the class fall in the gap below this value.
   */
  public static final int design_bottom_navigation_item_background=0x7F080A7B;

  public static final int design_fab_background=0x7F080A7C;

  public static final int design_ic_visibility=0x7F080A7D;

  public static final int design_ic_visibility_off=0x7F080A7E;

  public static final int design_password_eye=0x7F080A7F;

  public static final int design_snackbar_background=0x7F080A80;

  /**
   * dialog_loading and dialog_loading_img are adjacent, 0x7F080ACA and 0x7F080ACB.
   */
  public static final int dialog_loading=0x7F080ACA;

  public static final int dialog_loading_img=0x7F080ACB;

  public static final int eartag_item_bg_6dp=0x7F080BEF;

  /**
   * These three lines are written without blank lines between them; spacing has no effect on the
   * values, which are 0x7F080C10, 0x7F080C11 and then a jump to 0x7F080C21.
   */
  public static final int eartag_shape_stroke_green_8dp=0x7F080C10;
  public static final int eartag_shape_stroke_reddd5_8dp=0x7F080C11;
  public static final int editbox_dialog_bkg=0x7F080C21;

  public static final int editbox_dialog_bkg_ios=0x7F080C22;

  public static final int editbox_dialog_bkg_ios_dark=0x7F080C23;

  public static final int editbox_dialog_bkg_miui_dark=0x7F080C24;

  public static final int editbox_dialog_bkg_miui_light=0x7F080C25;

  /**
   * Jumps from 0x7F080C25 to 0x7F081085, a gap of 0x45F, which is 1119 values with no field here.
   */
  public static final int empty_case=0x7F081085;

  public static final int flashlight_off=0x7F0811E0;

  public static final int flashlight_on=0x7F0811E1;

  /**
   * googleg_ and gradient_ fields form the run 0x7F081256 to 0x7F08125A; green_svg follows at
   * 0x7F081260.
   */
  public static final int googleg_disabled_color_18=0x7F081256;

  public static final int googleg_standard_color_18=0x7F081257;

  public static final int gradient_2eb190_2fb45a_6dp=0x7F081258;

  public static final int gradient_668dfd_8467fd_6dp=0x7F081259;

  public static final int gradient_bdbac1_b9bac0_6dp=0x7F08125A;

  public static final int green_svg=0x7F081260;

  /**
   * The ic_ fields are not contiguous: 0x7F081349, then 0x7F08134B and 0x7F08134C, skipping
   * 0x7F08134A.
   */
  public static final int ic_arrow_back=0x7F081349;

  public static final int ic_arrow_down_light=0x7F08134B;

  public static final int ic_arrow_up_light=0x7F08134C;

  public static final int ic_close_grayside=0x7F08136D;

  public static final int ic_debuglab=0x7F081374;

  public static final int ic_dialog_close=0x7F081377;

  public static final int ic_done_white=0x7F08137E;

  public static final int ic_gray_close=0x7F081393;

  public static final int ic_mtrl_chip_checked_black=0x7F08139F;

  public static final int ic_mtrl_chip_checked_circle=0x7F0813A0;

  public static final int ic_mtrl_chip_close_circle=0x7F0813A1;

  public static final int ic_purchase_icon_search=0x7F0813C4;

  public static final int ic_rect_blue=0x7F0813C7;

  public static final int ic_set_preset=0x7F0813D2;

  public static final int ic_uncheck_blue=0x7F081406;

  public static final int ic_updialog_bg=0x7F081408;

  public static final int ic_white_arrow_down=0x7F081417;

  public static final int ic_white_arrow_up=0x7F081418;

  public static final int ic_zhmypro=0x7F081419;

  /**
   * icon_ values go from 0x7F081433 to 0x7F08153E with several gaps; icon_userno_select and
   * icon_userselect are adjacent at 0x7F08153D and 0x7F08153E.
   */
  public static final int icon_back_white=0x7F081433;

  public static final int icon_black_white_new=0x7F081442;

  public static final int icon_check=0x7F08144E;

  public static final int icon_check_blue=0x7F08144F;

  public static final int icon_dd_close=0x7F08147B;

  public static final int icon_down=0x7F08148D;

  public static final int icon_down_fade=0x7F08148E;

  public static final int icon_uncheck=0x7F08153B;

  public static final int icon_userno_select=0x7F08153D;

  public static final int icon_userselect=0x7F08153E;

  public static final int img_notification_ios=0x7F08161B;

  public static final int ios_edit_box_bkg=0x7F08163F;

  public static final int mtrl_snackbar_background=0x7F081822;

  public static final int mtrl_tabs_default_indicator=0x7F081823;

  public static final int navigation_empty_icon=0x7F08183B;

  /**
   * notification_ ids run 0x7F081859 through 0x7F08185F, skip 0x7F081860, resume at 0x7F081861,
   * then jump to 0x7F081866.
   */
  public static final int notification_action_background=0x7F081859;

  public static final int notification_bg=0x7F08185A;

  public static final int notification_bg_low=0x7F08185B;

  public static final int notification_bg_low_normal=0x7F08185C;

  public static final int notification_bg_low_pressed=0x7F08185D;

  public static final int notification_bg_normal=0x7F08185E;

  public static final int notification_bg_normal_pressed=0x7F08185F;

  public static final int notification_icon_background=0x7F081861;

  public static final int notification_template_icon_bg=0x7F081866;

  public static final int notification_template_icon_low_bg=0x7F081867;

  public static final int notification_tile_bg=0x7F081868;

  /**
   * Placed at 0x7F08186A, one past a skipped 0x7F081869.
   */
  public static final int notify_panel_notification_icon_bg=0x7F08186A;

  public static final int orange_svg=0x7F081895;

  public static final int progress_base_blue=0x7F081920;

  /**
   * The purchase_ fields are consecutive, 0x7F08194D to 0x7F081957, eleven ids for eleven fields.
   */
  public static final int purchase_btn_cancle_bg=0x7F08194D;

  public static final int purchase_commit_success=0x7F08194E;

  public static final int purchase_date_chose_bg_4dp=0x7F08194F;

  public static final int purchase_down_more=0x7F081950;

  public static final int purchase_icon_add=0x7F081951;

  public static final int purchase_icon_close=0x7F081952;

  public static final int purchase_icon_date=0x7F081953;

  public static final int purchase_icon_right=0x7F081954;

  public static final int purchase_search_bg_4dp=0x7F081955;

  public static final int purchase_search_btn_bg_4dp=0x7F081956;

  public static final int purchase_toast_bg=0x7F081957;

  public static final int qr_code_color=0x7F081969;

  /**
   * From here through rect_share_material_tab_dark every step is one, 0x7F08198E to 0x7F0819B7,
   * forty-two ids for forty-two fields.
   */
  public static final int rect_bottom_dialog=0x7F08198E;

  public static final int rect_bottom_dialog_dark=0x7F08198F;

  public static final int rect_dark=0x7F081990;

  public static final int rect_dialog_ios_bottom_press_dark=0x7F081991;

  public static final int rect_dialog_ios_bottom_press_light=0x7F081992;

  public static final int rect_dialog_ios_top_press_dark=0x7F081993;

  public static final int rect_dialog_ios_top_press_light=0x7F081994;

  public static final int rect_ios_edit_box_bkg_focus=0x7F081995;

  public static final int rect_ios_edit_box_bkg_normal=0x7F081996;

  public static final int rect_light=0x7F081997;

  public static final int rect_menu_bkg_ios=0x7F081998;

  public static final int rect_menu_ios_bottom_press_dark=0x7F081999;

  public static final int rect_menu_ios_bottom_press_light=0x7F08199A;

  public static final int rect_menu_ios_center_press=0x7F08199B;

  public static final int rect_menu_ios_press_dark=0x7F08199C;

  public static final int rect_menu_ios_press_light=0x7F08199D;

  public static final int rect_menu_ios_top_press_dark=0x7F08199E;

  public static final int rect_menu_ios_top_press_light=0x7F08199F;

  public static final int rect_miui_button_blue_dark_normal=0x7F0819A0;

  public static final int rect_miui_button_blue_dark_press=0x7F0819A1;

  public static final int rect_miui_button_blue_light_normal=0x7F0819A2;

  public static final int rect_miui_button_blue_light_press=0x7F0819A3;

  public static final int rect_miui_button_gray_dark_normal=0x7F0819A4;

  public static final int rect_miui_button_gray_dark_press=0x7F0819A5;

  public static final int rect_miui_button_gray_light_normal=0x7F0819A6;

  public static final int rect_miui_button_gray_light_press=0x7F0819A7;

  public static final int rect_miui_editbox_bkg_dark_focus=0x7F0819A8;

  public static final int rect_miui_editbox_bkg_dark_normal=0x7F0819A9;

  public static final int rect_miui_editbox_bkg_light_focus=0x7F0819AA;

  public static final int rect_miui_editbox_bkg_light_normal=0x7F0819AB;

  public static final int rect_selectdialog_ios_bkg_dark=0x7F0819AC;

  public static final int rect_selectdialog_ios_bkg_light=0x7F0819AD;

  public static final int rect_selectdialog_ios_left=0x7F0819AE;

  public static final int rect_selectdialog_ios_left_press_dark=0x7F0819AF;

  public static final int rect_selectdialog_ios_left_press_light=0x7F0819B0;

  public static final int rect_selectdialog_ios_right=0x7F0819B1;

  public static final int rect_selectdialog_ios_right_press_dark=0x7F0819B2;

  public static final int rect_selectdialog_ios_right_press_light=0x7F0819B3;

  public static final int rect_selectdialog_miui_bkg_dark=0x7F0819B4;

  public static final int rect_selectdialog_miui_bkg_light=0x7F0819B5;

  public static final int rect_share_material_tab=0x7F0819B6;

  public static final int rect_share_material_tab_dark=0x7F0819B7;

  /**
   * Jumps from 0x7F0819B7 to 0x7F0819BA, skipping 0x7F0819B8 and 0x7F0819B9.
   */
  public static final int red_svg=0x7F0819BA;

  public static final int right_arrow_1=0x7F0819FD;

  /**
   * scankit_ fields are consecutive, 0x7F081A5A to 0x7F081A63, ten ids.
   */
  public static final int scankit_back=0x7F081A5A;

  public static final int scankit_dialog_bg=0x7F081A5B;

  public static final int scankit_flash_selected_selector2=0x7F081A5C;

  public static final int scankit_flashlight_layer_off=0x7F081A5D;

  public static final int scankit_flashlight_layer_on=0x7F081A5E;

  public static final int scankit_flashlight_off=0x7F081A5F;

  public static final int scankit_flashlight_on=0x7F081A60;

  public static final int scankit_off_scan_lebal=0x7F081A61;

  public static final int scankit_off_scan_lebal_unselect=0x7F081A62;

  public static final int scankit_photo=0x7F081A63;

  public static final int scrollbar_vertical_track=0x7F081A6A;

  public static final int scrollbar_vertical_track_dark=0x7F081A6B;

  /**
   * select_, selecter_ and selector_ names share one climbing sequence from 0x7F081ABD to
   * 0x7F081AD9, with gaps such as 0x7F081AC6 to 0x7F081AC8.
   */
  public static final int select_blue_check=0x7F081ABD;

  public static final int selecter_court_are=0x7F081AC2;

  public static final int selecter_devicemaintai=0x7F081AC3;

  public static final int selector_496cfa_42475f_4dp=0x7F081AC4;

  public static final int selector_arrow_up_down=0x7F081AC5;

  public static final int selector_comming=0x7F081AC9;

  public static final int selector_common=0x7F081ACA;

  public static final int selector_down_up=0x7F081ACB;

  public static final int selector_pickerview_btn=0x7F081ACF;

  public static final int selector_radio_blue=0x7F081AD0;

  public static final int selector_side_blue_aeb_skin=0x7F081AD3;

  public static final int selector_star=0x7F081AD4;

  public static final int selector_stroke_585b_607a_4dp=0x7F081AD5;

  public static final int selector_unit_arrow_light=0x7F081AD9;

  /**
   * From here through shape_aeb1bb_stroke the values are consecutive, 0x7F081B00 to 0x7F081B14,
   * twenty-one ids; the next field jumps to 0x7F081B19.
   */
  public static final int shape_00b_2dc_3dp=0x7F081B00;

  public static final int shape_00f0c7_4dp=0x7F081B01;

  public static final int shape_126ffc_4dp=0x7F081B02;

  public static final int shape_126fffc_10dp=0x7F081B03;

  public static final int shape_191c28_f3f6fb_18dp=0x7F081B04;

  public static final int shape_1c90fc_blue=0x7F081B05;

  public static final int shape_242526=0x7F081B06;

  public static final int shape_242526_6dp=0x7F081B07;

  public static final int shape_242526_bot4dp=0x7F081B08;

  public static final int shape_242526_top4dp=0x7F081B09;

  public static final int shape_2a7_3a9_3dp=0x7F081B0A;

  public static final int shape_2d2f3e_4dp=0x7F081B0B;

  public static final int shape_30fc4c3_4dp=0x7F081B0C;

  public static final int shape_3317925_15dp=0x7F081B0D;

  public static final int shape_3d7aec_blue=0x7F081B0E;

  public static final int shape_42475f_4dp=0x7F081B0F;

  public static final int shape_496cfa_4dp=0x7F081B10;

  public static final int shape_5197_1e2=0x7F081B11;

  public static final int shape_7f7b7e8c_15dp=0x7F081B12;

  public static final int shape_92cbff_blue=0x7F081B13;

  public static final int shape_aeb1bb_stroke=0x7F081B14;

  public static final int shape_bg=0x7F081B19;

  public static final int shape_common_blue_25dp=0x7F081B2C;

  public static final int shape_common_blue_4dp=0x7F081B2D;

  public static final int shape_f1f3f6_bg=0x7F081B38;

  public static final int shape_f2f4f8_13145_15dp=0x7F081B39;

  public static final int shape_f2f4f8_13145_6dp=0x7F081B3A;

  public static final int shape_f2f4fb_2b2e3f=0x7F081B3B;

  public static final int shape_f2f4fb_4dp=0x7F081B3C;

  public static final int shape_f5f5_20dp=0x7F081B3D;

  public static final int shape_f8fbff_20dp=0x7F081B3E;

  public static final int shape_f8fbff_4dp=0x7F081B3F;

  public static final int shape_fef6ed_4dp=0x7F081B40;

  public static final int shape_ffdddc_bg_25dp=0x7F081B41;

  public static final int shape_ffffff_242526_126ffc_side_10dp=0x7F081B42;

  public static final int shape_ffffff_242526_4dp=0x7F081B43;

  public static final int shape_ffffff_242526_6dp=0x7F081B44;

  public static final int shape_left_clrcle_d8d8d8=0x7F081B4C;

  public static final int shape_light_blue=0x7F081B4D;

  public static final int shape_light_dark=0x7F081B4E;

  /**
   * Jumps from 0x7F081B4E to 0x7F081B5D, so fourteen values in between have no field in this
   * class.
   */
  public static final int shape_ring_blue=0x7F081B5D;

  public static final int shape_round3_side7b7=0x7F081B5E;

  public static final int shape_round5_blue496=0x7F081B5F;

  public static final int shape_round5_paimary2b=0x7F081B60;

  public static final int shape_round5_shadow=0x7F081B61;

  public static final int shape_round7_blue6f8=0x7F081B62;

  public static final int shape_second_bg=0x7F081B63;

  public static final int shape_stroke_126ffc_90dp=0x7F081B67;

  public static final int shape_stroke_496cfa_2dp=0x7F081B68;

  public static final int shape_stroke_575_6dp=0x7F081B69;

  public static final int shape_stroke_585b68_4dp=0x7F081B6A;

  public static final int shape_stroke_607afd_4dp=0x7F081B6B;

  public static final int shape_stroke_appbg_90dp=0x7F081B6C;

  public static final int shape_stroke_fc4343_90dp=0x7F081B6D;

  public static final int shape_tablayout_oranger=0x7F081B6E;

  public static final int shape_tablayout_red=0x7F081B6F;

  public static final int shape_three_bg=0x7F081B71;

  public static final int shape_three_bg_25dp=0x7F081B72;

  /**
   * The shape_white_ fields occupy 0x7F081B84 to 0x7F081B88 consecutively, then skip 0x7F081B89
   * for shape_white_stroke_e3e7ed_4dp.
   */
  public static final int shape_white_25dp=0x7F081B84;

  public static final int shape_white_4dp=0x7F081B85;

  public static final int shape_white_8dp=0x7F081B86;

  public static final int shape_white_greyside=0x7F081B87;

  public static final int shape_white_greyside_4dp=0x7F081B88;

  public static final int shape_white_stroke_e3e7ed_4dp=0x7F081B8A;

  /**
   * The last hex groups climb in wide steps: 0x7F081D59, 0x7F081D9C, 0x7F081E74, 0x7F081F2C and
   * the watermark_ values up to 0x7F081F7C.
   */
  public static final int text_selector_coming=0x7F081D59;

  public static final int tooltip_frame_dark=0x7F081D9C;

  public static final int tooltip_frame_light=0x7F081D9D;

  public static final int track_selector_comming=0x7F081E74;

  public static final int violet_svg=0x7F081F2C;

  public static final int watermark_icon_check=0x7F081F6E;

  public static final int watermark_icon_error=0x7F081F70;

  public static final int watermark_icon_pass=0x7F081F7C;
  /**
   * These nine fields are consecutive, 0x7F082B01 to 0x7F082B09, and hold the highest values in
   * the class.
   */
  public static final int hd_a300_sdk_pseudocolor_gray=0x7F082B01;
  public static final int hd_a300_sdk_pseudocolor_jet=0x7F082B02;
  public static final int hd_a300_sdk_pseudocolor_hsv=0x7F082B03;
  public static final int hd_a300_sdk_pseudocolor_hot=0x7F082B04;
  public static final int hd_a300_sdk_pseudocolor_cool=0x7F082B05;
  public static final int hd_a300_sdk_pseudocolor_spring=0x7F082B06;
  public static final int hd_a300_sdk_pseudocolor_summer=0x7F082B07;
  public static final int hd_a300_sdk_pseudocolor_autumn=0x7F082B08;
  public static final int hd_a300_sdk_pseudocolor_winter=0x7F082B09;
  /**
   * Written in decimal rather than hex: 2131233144 minus 0x7F080000 (2131230720) leaves 2424,
   * which is 0x978, so the value is 0x7F080978. It is lower than the hex values just above, so
   * declaration order does not follow value order here.
   */
  public static final int conf_live_btn_bg_blue = 2131233144;
  /**
   * 2131233273 minus 2131230720 is 2553, which is 0x9F9, giving 0x7F0809F9; like the field above
   * it lies between the common_ values ending at 0x7F0808F7 and design_ starting at 0x7F080A7B.
   */
  public static final int conf_live_btn_bg_orange = 2131233273;

  // Assigned at class initialization, so these are not compile-time constants.
  static {
    // Runs once, when the JVM initializes the class, for example on the first read of one of these
    // seven fields. Reading the inlined constants above does not trigger it. Each blank final must
    // be assigned exactly once here, so dropping or repeating a line is a compile error. Code
    // running during this class's own initialization before these lines would read 0.
    bio_safety_icon_light_off=0x7F080592;
    bio_safety_icon_light_on=0x7F080593;
    camera_bg_pneumonia_outline=0x7F0806C9;
    camera_guide_type_lungs=0x7F0806D3;
    camera_guide_type_other=0x7F0806D4;
    camera_icon_take_photo_guide_1=0x7F0806DF;
    camera_icon_take_photo_guide_2=0x7F0806E0;
  }

  /**
   * Private and empty, so no instance can be created outside the class; all access goes through
   * the static fields.
   */
  private DrawableIds() {
  }
}
