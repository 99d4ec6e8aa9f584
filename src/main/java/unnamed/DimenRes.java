package unnamed;

/**
 * Holds dimension resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class DimenRes {
    public static final int dp_12 = 2131165186;
    public static final int sp_15 = 2131165196;
    public static final int sp_18 = 2131165197;

    private DimenRes() {
    }
}
