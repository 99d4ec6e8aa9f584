package unnamed;

/**
 * Holds dimension resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class Dimens {
    public static final int conf_menu_dialog_recycler_item_height = 2131165184;

    private Dimens() {
    }
}
