package unnamed;

/**
 * Holds layout resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class UserKitLayout {
    public static final int user_kit_manager_item_add_button_large = 2131563676;
    public static final int user_kit_manager_item_add_button_small = 2131563689;
    public static final int user_kit_manager_item_delete_button_large = 2131563702;
    public static final int user_kit_manager_item_delete_button_small = 2131563715;
    public static final int user_kit_manager_item_dept_item_large = 2131563728;
    public static final int user_kit_manager_item_dept_item_small = 2131563741;
    public static final int user_kit_manager_item_user_item_large = 2131563754;
    public static final int user_kit_manager_item_user_item_small = 2131563767;

    private UserKitLayout() {
    }
}
