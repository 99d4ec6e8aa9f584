package unnamed;

/**
 * Holds array resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class ArrayResources {
    public static final int clean_ordor_grade = 2130903061;
    public static final int clean_ordor_mgd_Code = 2130903065;
    public static final int clean_ordor_mgd_Name = 2130903069;
    public static final int clean_ordor_select = 2130903073;

    private ArrayResources() {
    }
}
