package unnamed;

/**
 * Holds theme attribute ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class AttrResources {
    public static final int toolbarStyle = 2130771971;

    private AttrResources() {
    }
}
