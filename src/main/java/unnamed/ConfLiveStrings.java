package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class ConfLiveStrings {
    public static final int dt_conf_live_cmd_stop = 2131824332;
    public static final int dt_conf_live_continue = 2131824690;
    public static final int dt_conf_live_link_copied = 2131825048;
    public static final int dt_conf_live_start = 2131825406;
    public static final int icon_checkbox = 2131835798;
    public static final int icon_checkbox_fill = 2131836222;

    private ConfLiveStrings() {
    }
}
