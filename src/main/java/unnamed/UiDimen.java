package unnamed;

public final class UiDimen {

    private UiDimen() {
    }

    public static final int ui_common_text_content_text_size = 0x7f07c000;
    public static final int ui_common_image_avatar_item_small_side_length = 0x7f07c001;
}
