/*
 * Abstract message shortcut filter whose items count as available only when the subclass's item id
 * is valid and that item is enabled in the shortcut manager.
 */
package unnamed;

import com.alibaba.android.dingtalkim.base.shortcut.IShortcutFilter;
import com.alibaba.wukong.im.Message;

public abstract class AvailableItemShortcutFilter implements IShortcutFilter<Message> {
    public boolean isItemAvailable() {
        long itemId = getItemId();
        if (ShortcutItemUtils.isValidItemId(itemId)
                && ShortcutItemManager.getInstance().isItemEnabled(itemId)) {
            return true;
        }
        return false;
    }
}
