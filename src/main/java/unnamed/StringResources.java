/*
 * Table of int constants for string resources. Most are constant variables initialised on their
 * declaration; the calendar weekday names, dt_calendar_more_item_AT and dt_schedule_new are blank
 * finals set in the static block instead. The private constructor leaves the class with no
 * instances.
 */
package unnamed;

public final class StringResources {
    /**
     * Constants with an initializer like these are compile-time constants, so javac copies their
     * values into calling classes; a change here reaches those callers only after they are
     * recompiled.
     */
    public final static int abc_action_bar_home_description = 2131820949;
    public final static int abc_action_bar_up_description = 2131820950;
    public final static int abc_action_menu_overflow_description = 2131820951;
    public final static int abc_action_mode_done = 2131820952;
    public final static int abc_activity_chooser_view_see_all = 2131820953;
    public final static int abc_activitychooserview_choose_application = 2131820954;
    public final static int abc_capital_off = 2131820955;
    public final static int abc_capital_on = 2131820956;
    public final static int abc_search_hint = 2131820967;
    public final static int abc_searchview_description_clear = 2131820968;
    public final static int abc_searchview_description_query = 2131820969;
    public final static int abc_searchview_description_search = 2131820970;
    public final static int abc_searchview_description_submit = 2131820971;
    public final static int abc_searchview_description_voice = 2131820972;
    public final static int abc_shareactionprovider_share_with = 2131820973;
    public final static int abc_shareactionprovider_share_with_application = 2131820974;
    public final static int abc_toolbar_collapse_description = 2131820975;

    public final static int appbar_scrolling_view_behavior = 2131821683;

    public final static int bottom_sheet_behavior = 2131821843;

    public final static int character_counter_pattern = 2131821951;
    public final static int common_send_scan_broadcast_success = 2131822142;

    public final static int status_bar_notification_info_overflow = 2131838842;

    public final static int password_toggle_content_description = 2131838066;
    public final static int path_password_eye = 2131838069;
    public final static int path_password_eye_mask_strike_through = 2131838070;
    public final static int path_password_eye_mask_visible = 2131838071;
    public final static int path_password_strike_through = 2131838072;
    public final static int search_menu_title = 2131838511;

    /**
     * Blank finals: each must be assigned exactly once in the static block, or the class fails to
     * compile. Because they are not constant expressions, they are read at runtime and cannot
     * serve as switch case labels.
     */
    public final static int and_calendar_monday;
    public final static int and_calendar_tuesday;
    public final static int and_calendar_wednesday;
    public final static int and_calendar_thursday;
    public final static int and_calendar_friday;
    public final static int and_calendar_saturday;
    public final static int and_calendar_sunday;

    public final static int dt_calendar_new_list_no_events_in_week_At_At_At = 2131823616;
    public final static int dt_calendar_more_item_AT;
    public final static int dt_ding_calendar_today_no_schedule = 2131827563;
    public final static int dt_schedule_new;
    public static final int search_mail_no_subject = 2131838492;
    public static final int search_text_view_more = 2131838538;
    public static final int tab_local_contact = 2131838998;
    public static final int dt_common_i_know = 2131824740;
    public static final int dt_conf_switch_9grid_device_warn_tips = 2131826145;
    public static final int dt_conf_switch_9grid_force = 2131826426;
    public static final int dt_conf_switch_view_mode_toast = 2131826707;
    public static final int dt_conf_video_effect_upload = 2131826988;

    static {
        and_calendar_friday = 2131821305;
        and_calendar_monday = 2131821306;
        and_calendar_saturday = 2131821323;
        and_calendar_sunday = 2131821348;
        and_calendar_thursday = 2131821349;
        and_calendar_tuesday = 2131821351;
        and_calendar_wednesday = 2131821352;
        dt_calendar_more_item_AT = 2131823613;
        dt_schedule_new = 2131832825;
    }

    /**
     * Private, so the constants are reached only statically.
     */
    private StringResources() {}
}
