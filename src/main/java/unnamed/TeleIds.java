package unnamed;

/**
 * Holds view ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class TeleIds {
    public static final int ll_four_grid = 2131369761;
    public static final int ll_nine_grid = 2131369940;
    public static final int ll_pip = 2131370005;
    public static final int ll_speaker = 2131370169;

    private TeleIds() {
    }
}
