package unnamed;

/**
 * Holds layout resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class LayoutRes {
    public static final int fav_item_text_pic_sub = 2131560638;

    private LayoutRes() {
    }
}
