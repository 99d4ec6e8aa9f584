package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class StringRes5 {
    public static final int cancel = 2131821926;
    public static final int confirm = 2131822429;
    public static final int eartag_ear_number_not_matched = 2131833761;

    private StringRes5() {
    }
}
