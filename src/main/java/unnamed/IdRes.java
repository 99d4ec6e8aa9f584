package unnamed;

/**
 * Holds view ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class IdRes {
    public static final int common_rv_tab = 2131364047;
    public static final int tv_item_name = 2131375850;

    private IdRes() {
    }
}
