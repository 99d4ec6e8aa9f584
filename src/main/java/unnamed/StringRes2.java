package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class StringRes2 {
    public static final int dt_background_audio_is_playing = 2131823436;
    public static final int dt_search_filter_toast_box_offline = 2131832981;
    public static final int icon_music = 2131836494;

    private StringRes2() {
    }
}
