package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class UiString {
    public static final int icon_annex = 2131835336;
    public static final int icon_photo = 2131836687;

    private UiString() {
    }
}
