package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class Strings {
    public static final int dt_accessibility_fav_type_gis = 2131823175;
    public static final int favorite_location = 2131834392;

    private Strings() {
    }
}
