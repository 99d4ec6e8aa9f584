package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class LiveStrings {
    public static final int cancel = 2131821926;
    public static final int dt_common_cancel = 2131823897;
    public static final int dt_common_continue = 2131824178;
    public static final int dt_common_end = 2131824459;
    public static final int dt_common_i_know = 2131824740;
    public static final int dt_live_screen_sharing_tips_simple = 2131828089;
    public static final int dt_live_start_phone_screenshare = 2131828615;
    public static final int dt_live_start_phone_screenshare_failed = 2131829141;
    public static final int dt_live_start_phone_screenshare_tips = 2131829667;
    public static final int dt_live_stop_screen_share = 2131830193;
    public static final int dt_live_video_collaborative_override_other = 2131830719;

    private LiveStrings() {
    }
}
