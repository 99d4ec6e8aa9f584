package unnamed;

/**
 * Holds array resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class StringArrayIds {
    public static final int eartag_aberrantinfors = 2130903101;
    public static final int eartag_ble_status = 2130903122;
    public static final int eartag_fat_info = 2130903143;
    public static final int eartag_grade = 2130903164;

    private StringArrayIds() {
    }
}
