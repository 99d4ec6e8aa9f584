package unnamed;

/**
 * Holds array resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class StringArrayIds {
    public static final int eartag_aberrantinfors = 2130903114;
    public static final int eartag_ble_status = 2130903131;
    public static final int eartag_fat_info = 2130903148;
    public static final int eartag_grade = 2130903165;

    private StringArrayIds() {
    }
}
