package unnamed;

/**
 * Holds animation resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class AnimRes {
    public static final int pop_enter_bottom_top = 2130837505;
    public static final int pop_exit_top_bottom = 2130837506;
    public static final int eartag_pop_search_anim = 2130837504;

    private AnimRes() {
    }
}
