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
    /**
     * From _xpopup_adapter_text at 2131558457 to abc_tooltip at 2131558496, the values rise by one
     * per line: 2131558496 - 2131558457 + 1 = 40 values for the 40 names.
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
     * These three are not in value order: 2131558558, then 2131558779, then 2131558622. Nothing in
     * this class depends on order, because lookups are by field name.
     */
    public static final int activity_album_select = 2131558558;
    public static final int activity_image_select = 2131558779;
    public static final int activity_child_birth_unit_detail = 2131558622;
    /**
     * Every value in the class is distinct. Two equal constants could not both be case labels in
     * one switch, and code comparing ids could not tell the two layouts apart.
     */
    public static final int bind_style_dialog = 2131559396;
    /**
     * bottom_menu_ has four variants, ios, kongzue, material and miui, at the consecutive values
     * 2131559409 to 2131559412.
     */
    public static final int bottom_menu_ios = 2131559409;
    public static final int bottom_menu_kongzue = 2131559410;
    public static final int bottom_menu_material = 2131559411;
    public static final int bottom_menu_miui = 2131559412;
    public static final int bottom_sheet_dialog = 2131559414;
    public static final int brvah_quick_view_load_more = 2131559433;
    public static final int common_dialog_loading_new = 2131559987;
    public static final int common_include_toolbar = 2131559991;
    public static final int common_layout_item_view = 2131559994;
    public static final int common_progress_layout = 2131559997;
    public static final int custom_dialog = 2131560131;
    /**
     * The design_ entries run without gaps from 2131560160 to 2131560173, giving 14 names for 14
     * values.
     */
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
    /**
     * The dialog_ names are spread from 2131560215 to 2131560300 with gaps. Only dialog_share_ has
     * four consecutive entries, 2131560289 to 2131560292.
     */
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
    /**
     * The three divider views take the consecutive values 2131560398, 2131560399 and 2131560400.
     */
    public static final int divider_view_01 = 2131560398;
    public static final int divider_view_02 = 2131560399;
    public static final int divider_view_03 = 2131560400;
    public static final int eartag_activity_add_mating_batch = 2131560459;
    public static final int eartag_activity_boars_measure_list = 2131560461;
    public static final int eartag_activity_child_birth_input = 2131560463;
    public static final int eartag_activity_child_birth_main_list = 2131560464;
    public static final int eartag_activity_child_birth_see = 2131560465;
    public static final int eartag_activity_defined = 2131560466;
    public static final int eartag_activity_ear_tag_main = 2131560467;
    public static final int eartag_activity_eartag_add_new = 2131560468;
    public static final int eartag_activity_end_measure_detail = 2131560470;
    public static final int eartag_activity_grstation_b_mode = 2131560471;
    public static final int eartag_activity_grstation_pregnancy_show = 2131560472;
    public static final int eartag_activity_in_measure = 2131560473;
    public static final int eartag_activity_in_measure_detail = 2131560474;
    public static final int eartag_activity_input = 2131560475;
    public static final int eartag_activity_input_eartag_main_list = 2131560476;
    public static final int eartag_activity_input_mating = 2131560477;
    public static final int eartag_activity_mating_main = 2131560478;
    public static final int eartag_activity_mating_unit_detail = 2131560479;
    public static final int eartag_activity_modify_child_birth = 2131560480;
    public static final int eartag_activity_modify_mating = 2131560481;
    public static final int eartag_activity_modify_weaning = 2131560482;
    public static final int eartag_activity_pinpoint_new_main = 2131560483;
    public static final int eartag_activity_pinpoint_new_unit_detail = 2131560484;
    public static final int eartag_activity_pinpoint_outof_pig = 2131560485;
    public static final int eartag_activity_pinpoint_pig_detail = 2131560486;
    public static final int eartag_activity_pinpoint_search = 2131560487;
    public static final int eartag_activity_pinpoint_unit_list = 2131560488;
    public static final int eartag_activity_unbindeartag = 2131560490;
    public static final int eartag_activity_weaning_batch = 2131560491;
    public static final int eartag_activity_weaning_ear = 2131560492;
    public static final int eartag_activity_weaning_input = 2131560493;
    public static final int eartag_activity_wenning_detail = 2131560494;
    public static final int eartag_addedtip = 2131560495;
    public static final int eartag_boarsmeasurelist_fiflrate = 2131560497;
    public static final int eartag_bottom_confirm_tip = 2131560498;
    public static final int eartag_child_birth_unit_detail_layout = 2131560501;
    public static final int eartag_childbirth_main_item_layout = 2131560502;
    public static final int eartag_dialog_area_selector = 2131560503;
    public static final int eartag_dialog_area_selector_item = 2131560504;
    public static final int eartag_dialog_area_selector_item_sel = 2131560505;
    public static final int eartag_dialog_fragment_preview = 2131560506;
    public static final int eartag_firm_pop_selectplace = 2131560507;
    public static final int eartag_firm_search = 2131560508;
    public static final int eartag_grade_mating = 2131560510;
    public static final int eartag_input_dialog_buttom_layout = 2131560511;
    public static final int eartag_inputeartag_mainlist = 2131560512;
    public static final int eartag_item_area_list = 2131560513;
    public static final int eartag_item_document_show = 2131560515;
    public static final int eartag_item_document_show_child = 2131560516;
    public static final int eartag_item_gestationbill_child = 2131560517;
    public static final int eartag_item_outof_pig = 2131560518;
    public static final int eartag_item_pinpoint_unit_list = 2131560519;
    public static final int eartag_item_popooint_menu = 2131560520;
    public static final int eartag_item_weaning_earrow = 2131560521;
    public static final int eartag_item_weaning_earrow_new = 2131560522;
    public static final int eartag_labedittext = 2131560523;
    public static final int eartag_mate_unit_item_layout = 2131560524;
    public static final int eartag_mating_batch_item_layout = 2131560525;
    public static final int eartag_mating_common_item_layout = 2131560526;
    public static final int eartag_mating_main_item_layout = 2131560527;
    public static final int eartag_mating_main_new_item_layout = 2131560528;
    public static final int eartag_pinpoint_confirm_del_unit = 2131560531;
    public static final int eartag_pinpoint_new_mainlist = 2131560532;
    public static final int eartag_pinpoint_show_pig_detail_layout = 2131560533;
    public static final int eartag_pinpoint_unit_item_layout = 2131560534;
    public static final int eartag_pop_popoint_menu = 2131560535;
    public static final int eartag_purchase_custom_toolbr = 2131560536;
    public static final int eartag_purchase_layout_item_view = 2131560537;
    public static final int eartag_purchase_othet_picker_buttom_dialog = 2131560538;
    public static final int eartag_purchase_time_picker_buttom_dialog = 2131560539;
    public static final int eartag_purchase_toast_view = 2131560540;
    public static final int eartag_search_earcard_filter = 2131560541;
    public static final int eartag_search_header_class = 2131560542;
    public static final int eartag_time_detail_picker_buttom_dialog = 2131560543;
    public static final int eartag_uppig_pop_layout = 2131560544;
    /**
     * This name is spelled differently from the eartag_ names and sits outside their run, at
     * 2131560584, 35 above the run's last value.
     */
    public static final int eratag_pinpoint_remind_pop = 2131560584;
    public static final int firm_base_activity_loading = 2131560667;
    public static final int firm_item_text_left_blue = 2131560668;
    public static final int firm_item_text_left_blue_icon = 2131560669;
    public static final int fragment_switch = 2131561043;
    /**
     * The two grid ids are consecutive, 2131561117 and 2131561118, while the matching activity_
     * ids further up are not.
     */
    public static final int grid_view_item_album_select = 2131561117;
    public static final int grid_view_item_image_select = 2131561118;
    public static final int include_loading_refresh = 2131561367;
    public static final int include_pickerview_topbar = 2131561368;
    /**
     * item_bottom_menu_ uses the same four suffixes as bottom_menu_, at the consecutive values
     * 2131561394 to 2131561397.
     */
    public static final int item_bottom_menu_ios = 2131561394;
    public static final int item_bottom_menu_kongzue = 2131561395;
    public static final int item_bottom_menu_material = 2131561396;
    public static final int item_bottom_menu_miui = 2131561397;
    public static final int item_share_ios = 2131561810;
    public static final int item_share_kongzue = 2131561811;
    public static final int item_share_material = 2131561812;
    public static final int layout_basepickerview = 2131561908;
    public static final int layout_empty = 2131562177;
    public static final int layout_empty_1weight = 2131562178;
    public static final int mat_adapter_layout = 2131562784;
    public static final int mtrl_layout_snackbar = 2131562841;
    public static final int mtrl_layout_snackbar_include = 2131562842;
    /**
     * Within the notification_ entries, 2131562864, 2131562865, 2131562871 and 2131562872 are
     * skipped.
     */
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
    public static final int pinpoint_getout_pig = 2131562958;
    public static final int pop_addimg = 2131562961;
    public static final int pop_operation_layout = 2131562962;
    /**
     * The scankit_ entries take the six consecutive values 2131563087 to 2131563092.
     */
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
    public static final int toolbar = 2131563484;
    public static final int viewpager_bottom_sheet_dialog = 2131563933;
    public static final int track_activity_add_response_people = 2131563525;
    public static final int track_activity_commitmistake = 2131563527;
    public static final int track_activity_defined = 2131563528;
    public static final int track_activity_device_service_list = 2131563529;
    public static final int track_activity_deviceoperation_select_area = 2131563530;
    public static final int track_activity_enter6088 = 2131563531;
    public static final int track_activity_equipment_maintenance_enter = 2131563532;
    public static final int track_activity_land_play = 2131563533;
    public static final int track_activity_make_track_record = 2131563534;
    public static final int track_activity_my_attention = 2131563535;
    public static final int track_activity_my_attention_search = 2131563536;
    public static final int track_activity_mytask_deal = 2131563537;
    public static final int track_activity_mytasklist = 2131563538;
    public static final int track_activity_preview = 2131563539;
    public static final int track_activity_recod_detail_web = 2131563540;
    public static final int track_activity_record_detail = 2131563541;
    public static final int track_activity_select_area = 2131563542;
    public static final int track_activity_smart_b_scan = 2131563543;
    public static final int track_activity_smart_b_scan_bind = 2131563544;
    /**
     * This step is 2, from 2131563544 to 2131563546, so even neighbouring names can be more than
     * one apart.
     */
    public static final int track_activity_track_check = 2131563546;
    public static final int track_activity_unit_detail_monitor = 2131563547;
    public static final int track_activity_unit_list = 2131563548;
    public static final int track_activity_unit_patrol = 2131563549;
    public static final int track_activity_unit_patrol_2 = 2131563550;
    public static final int track_activity_unit_patrol_land = 2131563551;
    public static final int track_activity_voice_bind = 2131563552;
    public static final int track_activity_voice_equipment_list = 2131563553;
    public static final int track_activity_voice_select_area = 2131563554;
    public static final int track_activity_web6088 = 2131563555;
    public static final int track_activity_weight_estimation = 2131563556;
    public static final int track_activity_weight_estimation_warning = 2131563557;
    public static final int track_base_activity_loading = 2131563558;
    public static final int track_custom_date_picker = 2131563559;
    public static final int track_dialog_select_view = 2131563561;
    public static final int track_divider_view_01 = 2131563562;
    public static final int track_empty_nodata_tv = 2131563563;
    public static final int track_fragment_dealrecord = 2131563566;
    public static final int track_fragment_deviceproblem = 2131563567;
    public static final int track_fragment_deviceunbind = 2131563568;
    public static final int track_fragment_mytaskdeal = 2131563571;
    public static final int track_fragment_offlinecase = 2131563572;
    public static final int track_fragment_offlinecase_details = 2131563573;
    public static final int track_fragment_taskdeal_details = 2131563576;
    public static final int track_fragment_unit_info = 2131563578;
    public static final int track_fragment_unit_opera = 2131563579;
    public static final int track_fragment_unit_record = 2131563580;
    public static final int track_fragment_unit_set = 2131563581;
    public static final int track_fragment_vddr_list = 2131563582;
    public static final int track_fragment_vdp_list = 2131563583;
    public static final int track_fragment_voicedevice_deal = 2131563584;
    public static final int track_item_area_attention = 2131563586;
    public static final int track_item_area_warning_analysis = 2131563587;
    public static final int track_item_area_warning_analysis_unit = 2131563588;
    public static final int track_item_attention = 2131563589;
    public static final int track_item_attention_search = 2131563590;
    public static final int track_item_common_select = 2131563592;
    public static final int track_item_device_child = 2131563593;
    public static final int track_item_device_service = 2131563594;
    public static final int track_item_device_troublerecord = 2131563595;
    public static final int track_item_deviceproblem = 2131563596;
    public static final int track_item_devicesypto_unployed = 2131563597;
    public static final int track_item_img = 2131563600;
    public static final int track_item_img_select = 2131563601;
    public static final int track_item_ipway = 2131563602;
    public static final int track_item_lan_wei = 2131563603;
    public static final int track_item_list_pop = 2131563606;
    public static final int track_item_mytask_cause = 2131563607;
    public static final int track_item_mytask_list = 2131563608;
    public static final int track_item_offlinecase_details = 2131563609;
    public static final int track_item_preset_v3 = 2131563612;
    public static final int track_item_record = 2131563617;
    public static final int track_item_seclect_area_attention = 2131563618;
    public static final int track_item_selectarea = 2131563619;
    public static final int track_item_selectarea_new = 2131563620;
    public static final int track_item_selectarea_voice = 2131563621;
    public static final int track_item_sympto = 2131563624;
    public static final int track_item_sympto_child = 2131563625;
    public static final int track_item_text_left_blue = 2131563626;
    public static final int track_item_track_unit = 2131563627;
    public static final int track_item_trouble = 2131563628;
    public static final int track_item_view_dialog = 2131563629;
    public static final int track_item_view_filter = 2131563630;
    public static final int track_item_voice_bind = 2131563631;
    public static final int track_item_voicedevice_trouble = 2131563632;
    public static final int track_layout_device_service = 2131563634;
    public static final int track_layout_empty_1weight = 2131563635;
    public static final int track_layout_equipment_deploy_location = 2131563636;
    public static final int track_layout_installing_photo = 2131563637;
    public static final int track_layout_search = 2131563638;
    public static final int track_layout_select_area = 2131563639;
    public static final int track_layout_statu_mean = 2131563640;
    public static final int track_layout_trouble = 2131563641;
    public static final int track_pop_ipway = 2131563642;
    public static final int track_pop_jsmenu = 2131563643;
    public static final int track_pop_lan_wei_select = 2131563644;
    public static final int track_pop_list = 2131563645;
    public static final int track_pop_selectplace = 2131563646;
    public static final int track_pop_top_rank_detail = 2131563647;
    public static final int track_pop_visiblelight = 2131563648;
    public static final int track_rec_selectphotoview = 2131563649;
    public static final int track_tasklist_popwindow_list = 2131563650;
    public static final int track_tips_confirm_layout = 2131563651;
    public static final int track_view_filter_base = 2131563657;
    public static final int track_view_item_control_switch = 2131563658;
    public static final int track_view_unit_detail_land_menu = 2131563659;
    public static final int track_view_video_isc = 2131563660;
    public static final int track_view_video_nvr = 2131563661;
    public static final int track_view_voice_filter = 2131563662;
    public static final int track_voicedevice_details = 2131563663;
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
    public static final int teleconf_fragment_mozi_video_conf_running_live = 2131563394;

    private LayoutIds() {
    }
}
