package unnamed;

/**
 * Holds colour resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class AlertColorRes {
    public static final int ui_common_warming_text_color = 2131102421;

    private AlertColorRes() {
    }
}
