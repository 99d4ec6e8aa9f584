package unnamed;

/**
 * Holds colour resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class SharedResources {
    public static final int transparent_00 = 2131102091;

    private SharedResources() {
    }
}
