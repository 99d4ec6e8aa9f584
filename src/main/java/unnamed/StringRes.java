package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class StringRes {
    public static final int eartag_ear_number_not_matched = 2131833761;
    public static final int error_connection = 2131834235;
    public static final int error_network = 2131834241;
    public static final int error_parse = 2131834243;
    public static final int error_unknown = 2131834245;

    private StringRes() {
    }
}
