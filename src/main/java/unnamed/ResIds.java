package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class ResIds {
    public static final int dt_add_to_mine = 2131823262;
    public static final int dt_mini_app_add_success = 2131831771;
    public static final int icon_add_to_mini_programs_line = 2131835143;

    private ResIds() {
    }
}
