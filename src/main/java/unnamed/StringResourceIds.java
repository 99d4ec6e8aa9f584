/*
 * Declares fixed int constants under descriptive names, one value per field, in a class that
 * cannot be instantiated. The values strictly increase down the list, so no two names share a
 * value and each value maps back to exactly one field. Most fields are compile-time constants that
 * referencing code copies in when it is compiled. Three fields get their values in the static
 * initializer instead, which keeps them out of constant expressions.
 */
package unnamed;

/**
 * final together with the private constructor means the class is neither subclassed nor
 * instantiated, so it is used only through its static fields.
 */
public final class StringResourceIds {
    /**
     * The 27 abc_ entries hold consecutive values from 2131820949 to 2131820975, one step apart,
     * in the order listed.
     */
    public static final int abc_action_bar_home_description = 2131820949;
    public static final int abc_action_bar_up_description = 2131820950;
    public static final int abc_action_menu_overflow_description = 2131820951;
    public static final int abc_action_mode_done = 2131820952;
    public static final int abc_activity_chooser_view_see_all = 2131820953;
    public static final int abc_activitychooserview_choose_application = 2131820954;
    public static final int abc_capital_off = 2131820955;
    public static final int abc_capital_on = 2131820956;
    public static final int abc_menu_alt_shortcut_label = 2131820957;
    public static final int abc_menu_ctrl_shortcut_label = 2131820958;
    public static final int abc_menu_delete_shortcut_label = 2131820959;
    public static final int abc_menu_enter_shortcut_label = 2131820960;
    public static final int abc_menu_function_shortcut_label = 2131820961;
    public static final int abc_menu_meta_shortcut_label = 2131820962;
    public static final int abc_menu_shift_shortcut_label = 2131820963;
    public static final int abc_menu_space_shortcut_label = 2131820964;
    public static final int abc_menu_sym_shortcut_label = 2131820965;
    public static final int abc_prepend_shortcut_label = 2131820966;
    public static final int abc_search_hint = 2131820967;
    public static final int abc_searchview_description_clear = 2131820968;
    public static final int abc_searchview_description_query = 2131820969;
    public static final int abc_searchview_description_search = 2131820970;
    public static final int abc_searchview_description_submit = 2131820971;
    public static final int abc_searchview_description_voice = 2131820972;
    public static final int abc_shareactionprovider_share_with = 2131820973;
    public static final int abc_shareactionprovider_share_with_application = 2131820974;
    public static final int abc_toolbar_collapse_description = 2131820975;
    /**
     * After the abc_ run the values stop being consecutive. add is 2131821013, 38 above
     * abc_toolbar_collapse_description, and album_view is a further 88 higher.
     */
    public static final int add = 2131821013;
    public static final int album_view = 2131821101;
    public static final int api_error_message = 2131821677;
    public static final int app_name = 2131821682;
    public static final int appbar_scrolling_view_behavior = 2131821683;
    public static final int background_downloading = 2131821803;
    public static final int bottom_sheet_behavior = 2131821843;
    /**
     * The four brvah_ entries are consecutive, 2131821853 to 2131821856.
     */
    public static final int brvah_app_name = 2131821853;
    public static final int brvah_load_end = 2131821854;
    public static final int brvah_load_failed = 2131821855;
    public static final int brvah_loading = 2131821856;
    /**
     * Gaps appear among the camera_ names. For example, camera_back at 2131821894 and
     * camera_discard at 2131821896 skip 2131821895, and no field here holds a skipped value.
     */
    public static final int camera_back = 2131821894;
    public static final int camera_discard = 2131821896;
    public static final int camera_fat_pig_mark = 2131821899;
    public static final int camera_fat_pig_mark_remind = 2131821900;
    public static final int camera_flash = 2131821901;
    public static final int camera_mark_cut_open = 2131821903;
    /**
     * These three are declared without an initializer and assigned in the static block, so they
     * are not constant variables. A reference to them compiles into a field read rather than an
     * inlined number, and they cannot serve as switch case labels.
     */
    public static final int camera_mark_fat_pig_text_land;
    public static final int camera_mark_text;
    public static final int camera_mark_text_land;
    /**
     * The static block gives the three blank finals 2131821904, 2131821905 and 2131821906. These
     * exactly fill the gap between camera_mark_cut_open at 2131821903 and this field at
     * 2131821907, so ascending order holds through the block.
     */
    public static final int camera_mark_un_cut_open = 2131821907;
    public static final int camera_picture = 2131821913;
    public static final int camera_retake = 2131821914;
    public static final int camera_rotate = 2131821915;
    public static final int camera_top_one_line_tips = 2131821919;
    public static final int camera_top_tips = 2131821920;
    public static final int camera_turbinate = 2131821921;
    public static final int camera_turn = 2131821922;
    public static final int camera_use = 2131821923;
    public static final int cancel = 2131821926;
    public static final int character_counter_content_description = 2131821950;
    public static final int character_counter_pattern = 2131821951;
    public static final int click_hint = 2131822074;
    public static final int common_complete = 2131822118;
    /**
     * The fifteen common_google_play_services_ fields run consecutively from 2131822125 to
     * 2131822139, and the common_ entries after them extend the run to 2131822144.
     */
    public static final int common_google_play_services_enable_button = 2131822125;
    public static final int common_google_play_services_enable_text = 2131822126;
    public static final int common_google_play_services_enable_title = 2131822127;
    public static final int common_google_play_services_install_button = 2131822128;
    public static final int common_google_play_services_install_text = 2131822129;
    public static final int common_google_play_services_install_title = 2131822130;
    public static final int common_google_play_services_notification_channel_name = 2131822131;
    public static final int common_google_play_services_notification_ticker = 2131822132;
    public static final int common_google_play_services_unknown_issue = 2131822133;
    public static final int common_google_play_services_unsupported_text = 2131822134;
    public static final int common_google_play_services_update_button = 2131822135;
    public static final int common_google_play_services_update_text = 2131822136;
    public static final int common_google_play_services_update_title = 2131822137;
    public static final int common_google_play_services_updating_text = 2131822138;
    public static final int common_google_play_services_wear_update_text = 2131822139;
    public static final int common_open_on_phone = 2131822140;
    public static final int common_reset = 2131822141;
    public static final int common_send_scan_broadcast_success = 2131822142;
    public static final int common_signin_button_text = 2131822143;
    public static final int common_signin_button_text_long = 2131822144;
    public static final int confirm = 2131822429;
    public static final int continue_downloading = 2131822493;
    public static final int dialog_msg = 2131822826;
    public static final int dialog_new = 2131822827;
    public static final int dialog_new_size = 2131822828;
    public static final int download_completed = 2131823000;
    public static final int download_error = 2131823001;
    /**
     * The values jump here: error_connection is 2131834235, 11234 above download_error. The error_
     * entries themselves skip 2131834236 through 2131834240, and also 2131834244.
     */
    public static final int error_connection = 2131834235;
    public static final int error_network = 2131834241;
    public static final int error_null_cursor = 2131834242;
    public static final int error_parse = 2131834243;
    public static final int error_unknown = 2131834245;
    public static final int fab_transformation_scrim_behavior = 2131834306;
    public static final int fab_transformation_sheet_behavior = 2131834307;
    public static final int fcm_fallback_notification_channel_label = 2131834478;
    /**
     * The seven fgh_ entries are consecutive, 2131834493 to 2131834499.
     */
    public static final int fgh_mask_bottom = 2131834493;
    public static final int fgh_mask_top_pull = 2131834494;
    public static final int fgh_mask_top_release = 2131834495;
    public static final int fgh_text_game_over = 2131834496;
    public static final int fgh_text_loading = 2131834497;
    public static final int fgh_text_loading_failed = 2131834498;
    public static final int fgh_text_loading_finish = 2131834499;
    public static final int hide_bottom_view_on_scroll_behavior = 2131834950;
    public static final int image_view = 2131837073;
    public static final int internet_connection_not_available = 2131837097;
    public static final int limit_exceeded = 2131837313;
    public static final int mtrl_chip_close_icon_content_description = 2131837847;
    public static final int no_data_available = 2131837922;
    public static final int ok = 2131837987;
    public static final int password_toggle_content_description = 2131838066;
    public static final int path_password_eye = 2131838069;
    public static final int path_password_eye_mask_strike_through = 2131838070;
    public static final int path_password_eye_mask_visible = 2131838071;
    public static final int path_password_strike_through = 2131838072;
    /**
     * The permission_, pickerview_ and scankit_ groups each form an unbroken run: five values from
     * 2131838090, eight from 2131838118 and eight from 2131838466.
     */
    public static final int permission_force = 2131838090;
    public static final int permission_info = 2131838091;
    public static final int permission_ok = 2131838092;
    public static final int permission_package = 2131838093;
    public static final int permission_settings = 2131838094;
    public static final int pickerview_cancel = 2131838118;
    public static final int pickerview_day = 2131838119;
    public static final int pickerview_hours = 2131838120;
    public static final int pickerview_minutes = 2131838121;
    public static final int pickerview_month = 2131838122;
    public static final int pickerview_seconds = 2131838123;
    public static final int pickerview_submit = 2131838124;
    public static final int pickerview_year = 2131838125;
    public static final int please_select = 2131838128;
    public static final int save = 2131838441;
    public static final int scankit_confirm = 2131838466;
    public static final int scankit_light = 2131838467;
    public static final int scankit_light_off = 2131838468;
    public static final int scankit_no_code_tip = 2131838469;
    public static final int scankit_scan_tip = 2131838470;
    public static final int scankit_talkback_back = 2131838471;
    public static final int scankit_talkback_photo = 2131838472;
    public static final int scankit_title = 2131838473;
    public static final int search_menu_title = 2131838511;
    public static final int selected = 2131838565;
    /**
     * The seventeen srl_ values run consecutively from 2131838818 to 2131838834, with the footer
     * entries before the header entries.
     */
    public static final int srl_component_falsify = 2131838818;
    public static final int srl_content_empty = 2131838819;
    public static final int srl_footer_failed = 2131838820;
    public static final int srl_footer_finish = 2131838821;
    public static final int srl_footer_loading = 2131838822;
    public static final int srl_footer_nothing = 2131838823;
    public static final int srl_footer_pulling = 2131838824;
    public static final int srl_footer_refreshing = 2131838825;
    public static final int srl_footer_release = 2131838826;
    public static final int srl_header_failed = 2131838827;
    public static final int srl_header_finish = 2131838828;
    public static final int srl_header_loading = 2131838829;
    public static final int srl_header_pulling = 2131838830;
    public static final int srl_header_refreshing = 2131838831;
    public static final int srl_header_release = 2131838832;
    public static final int srl_header_secondary = 2131838833;
    public static final int srl_header_update = 2131838834;
    public static final int start_download = 2131838836;
    public static final int start_download_hint = 2131838837;
    public static final int start_downloading = 2131838838;
    public static final int status_bar_notification_info_overflow = 2131838842;
    /**
     * The last three values, 2131839467, 2131839614 and 2131839626, are the largest, so
     * voicedevice_details holds the maximum value in the class.
     */
    public static final int update = 2131839467;
    public static final int view_pager_bottom_sheet_behavior = 2131839614;
    public static final int voicedevice_details = 2131839626;

    static {
        // Runs once, when the class is initialized and before any of the three fields can be read.
        // A blank static final may be assigned only here, and only once.
        camera_mark_fat_pig_text_land = 2131821904;
        camera_mark_text = 2131821905;
        camera_mark_text_land = 2131821906;
    }

    /**
     * Private and empty, so no instance can be created.
     */
    private StringResourceIds() {
    }
}
