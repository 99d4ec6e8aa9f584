package unnamed;

/**
 * Holds drawable resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class DrawableIds2 {
    public static final int conf_live_btn_bg_blue = 2131233144;
    public static final int conf_live_btn_bg_orange = 2131233273;

    private DrawableIds2() {
    }
}
