package unnamed;

/**
 * Holds layout resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class ConfLayouts {
    public static final int tele_conf_fl_item = 2131563304;

    private ConfLayouts() {
    }
}
