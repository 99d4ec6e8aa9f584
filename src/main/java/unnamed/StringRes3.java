package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class StringRes3 {
    public static final int dt_accessibility_fav_type_file = 2131823088;
    public static final int dt_cspace_file_external_staff = 2131827269;
    public static final int space_share_master = 2131838733;

    private StringRes3() {
    }
}
