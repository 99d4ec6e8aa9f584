package unnamed;

/**
 * Holds view ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class IdRes2 {
    public static final int container = 2131364554;
    public static final int layout_close = 2131368988;
    public static final int tv_icon = 2131375806;
    public static final int tv_title = 2131376993;

    private IdRes2() {
    }
}
