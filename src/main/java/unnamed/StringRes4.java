package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class StringRes4 {
    public static final int dialog_msg = 2131822826;
    public static final int error_network = 2131834241;
    public static final int no_data_available = 2131837922;

    private StringRes4() {
    }
}
