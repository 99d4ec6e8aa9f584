package unnamed;

/**
 * Holds array resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class StringArrays {
    public static final int dt_privacy_share_mobile_cancel = 2130903097;

    private StringArrays() {
    }
}
