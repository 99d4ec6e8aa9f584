package unnamed;

/**
 * Holds dimension resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class DimenResources {
    public static final int dp_10 = 2131165185;

    private DimenResources() {
    }
}
