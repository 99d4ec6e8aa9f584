package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class StringRes {
    public static final int eartag_ear_number_not_matched = 2131833761;
    public static final int error_connection = 2131834235;
    public static final int error_network = 2131834241;
    public static final int error_parse = 2131834243;
    public static final int error_unknown = 2131834245;
    public static final int dt_background_audio_is_playing = 2131823436;
    public static final int dt_search_filter_toast_box_offline = 2131832981;
    public static final int icon_music = 2131836494;
    public static final int dt_accessibility_fav_type_file = 2131823088;
    public static final int dt_cspace_file_external_staff = 2131827269;
    public static final int space_share_master = 2131838733;
    public static final int dialog_msg = 2131822826;
    public static final int no_data_available = 2131837922;
    public static final int cancel = 2131821926;
    public static final int confirm = 2131822429;

    private StringRes() {
    }
}
