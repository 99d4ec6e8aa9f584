package unnamed;

/**
 * Holds layout resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class TeleLayouts {
    public static final int dialog_switch_layout_pad = 2131560294;

    private TeleLayouts() {
    }
}
