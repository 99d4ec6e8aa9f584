package unnamed;

/**
 * Holds layout resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class LayoutIds6 {
    public static final int teleconf_fragment_mozi_video_conf_running_live = 2131563394;

    private LayoutIds6() {
    }
}
