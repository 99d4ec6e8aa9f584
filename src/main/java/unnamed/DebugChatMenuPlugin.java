/*
 * getMenuItem offers DEBUG_MENU only when the framework's running mode is debug or
 * FeatureSwitch.isDebugEnabled() is true, and returns null otherwise. getMenuHandler pairs the
 * item whose id is Integer.MAX_VALUE with a new DebugMenuHandler.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkim.menu.ChatMenuHandler;
import com.alibaba.android.dingtalkim.menu.ChatMenusGenerator;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

/**
 * Offers the debug chat menu in debug mode or when the debug switch is on.
 */
@RegisterPlugin("im_chat_menu_debug")
public class DebugChatMenuPlugin extends ChatMenuPlugin {

    @Override
    public ChatMenuItem getMenuItem(@NonNull Activity activity, @NonNull Conversation conversation, @NonNull Message message) {
        if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG || FeatureSwitch.isDebugEnabled()) {
            return ChatMenusGenerator.Menus.DEBUG_MENU;
        }
        return null;
    }

    @Override
    public ChatMenuHandler getMenuHandler(@NonNull ChatMenuItem menuItem) {
        // Matching is by id alone; any other id yields null, and each matching call creates a
        // fresh handler.
        if (menuItem.id == Integer.MAX_VALUE) {
            return new DebugMenuHandler();
        }

        return null;
    }
}
