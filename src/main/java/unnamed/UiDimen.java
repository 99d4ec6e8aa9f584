package unnamed;

/**
 * Holds dimension resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class UiDimen {
    public static final int ui_common_image_avatar_item_small_side_length = 2131165198;
    public static final int ui_common_text_content_text_size = 2131165199;

    private UiDimen() {
    }
}
