/*
 * Creates the list item view for a user-manager entry. The view class is chosen from the click
 * type, and a small or large layout from the size flag.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.android.userkit.usermanager.model.BaseUserManagerModel;

public class UserManagerItemFactory {

    /**
     * Any defaultOrLarge other than 0 selects the large layout, so 0 is small and 1, 2 or -1 are
     * all large. A null clickType makes the switch throw NullPointerException; every other path
     * returns a new view.
     */
    public static BaseItemView createItemView(Activity context, BaseUserManagerModel.ClickType clickType, int defaultOrLarge) {
        BaseItemView baseItemView = null;
        switch (clickType) {
            // Each case pairs one view class with its small and large layout resources, and the
            // chosen layout id is passed to that view's constructor.
            case UserItem:
                if (defaultOrLarge == 0) {
                    baseItemView = new UserItemView(context, UserKitLayout.user_kit_manager_item_user_item_small);
                } else {
                    baseItemView = new UserItemView(context, UserKitLayout.user_kit_manager_item_user_item_large);
                }
                break;
            case AddButton:
                if (defaultOrLarge == 0) {
                    baseItemView = new AddButtonItemView(context, UserKitLayout.user_kit_manager_item_add_button_small);
                } else {
                    baseItemView = new AddButtonItemView(context, UserKitLayout.user_kit_manager_item_add_button_large);
                }
                break;
            case DeptItem:
                if (defaultOrLarge == 0) {
                    baseItemView = new DeptItemView(context, UserKitLayout.user_kit_manager_item_dept_item_small);
                } else {
                    baseItemView = new DeptItemView(context, UserKitLayout.user_kit_manager_item_dept_item_large);
                }
                break;
            case DeleteButton:
                if (defaultOrLarge == 0) {
                    baseItemView = new DeleteButtonItemView(context, UserKitLayout.user_kit_manager_item_delete_button_small);
                } else {
                    baseItemView = new DeleteButtonItemView(context, UserKitLayout.user_kit_manager_item_delete_button_large);
                }
                break;
            // Click types without their own case get an add-button view, so the result is never
            // null for a non-null type.
            default:
                if (defaultOrLarge == 0) {
                    baseItemView = new AddButtonItemView(context, UserKitLayout.user_kit_manager_item_add_button_small);
                } else {
                    baseItemView = new AddButtonItemView(context, UserKitLayout.user_kit_manager_item_add_button_large);
                }
                break;
        }
        return baseItemView;
    }

}
