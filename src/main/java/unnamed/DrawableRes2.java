package unnamed;

/**
 * Holds drawable resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class DrawableRes2 {
    public static final int checkbox_normal = 2131232654;
    public static final int checkbox_pressed = 2131232678;
    public static final int checkbox_unenable = 2131232702;

    private DrawableRes2() {
    }
}
