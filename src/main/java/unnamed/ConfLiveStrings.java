package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class ConfLiveStrings {
    public static final int dt_conf_live_cmd_stop = 2131825021;
    public static final int dt_conf_live_continue = 2131825302;
    public static final int dt_conf_live_link_copied = 2131825583;
    public static final int dt_conf_live_start = 2131825864;
    public static final int icon_checkbox = 2131835529;
    public static final int icon_checkbox_fill = 2131835722;

    private ConfLiveStrings() {
    }
}
