package unnamed;

/**
 * Holds colour resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class SdkColor {
    public static final int hd_a300_sdk_black = 2131101039;
    public static final int hd_a300_sdk_translucence = 2131101051;

    private SdkColor() {
    }
}
