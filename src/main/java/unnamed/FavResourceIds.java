package unnamed;

/**
 * Holds layout resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class FavResourceIds {
    public static final int space_acl_member_item = 2131563151;

    private FavResourceIds() {
    }
}
