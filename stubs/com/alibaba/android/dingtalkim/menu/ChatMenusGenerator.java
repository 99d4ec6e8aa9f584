/*
 * Stand-in for the host app's IM module chat menu (dingtalkim.menu), which no registry serves: the
 * built-in items, and the long-press menu of a message made from the chat menu plug-ins
 * ("im_chat_menu_*" in the host's plug-in index), each asked for its item and, when picked, for
 * its handler.
 */
package com.alibaba.android.dingtalkim.menu;

import android.app.Activity;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.PluginIndex;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatMenuExtension;
import unnamed.ChatMenuItem;
import unnamed.ChatMenuPlugin;

public final class ChatMenusGenerator {

    public static final class Menus {
        public static final ChatMenuItem OPEN_BY_WUYING = new ChatMenuItem(49, "open_by_wuying");
        public static final ChatMenuItem DEBUG_MENU = new ChatMenuItem(Integer.MAX_VALUE, "debug");

        private Menus() {
        }
    }

    private ChatMenusGenerator() {
    }

    public static List<ChatMenuItem> generate(Activity activity, Conversation conversation, Message message) {
        List<ChatMenuItem> items = new ArrayList<>();
        for (String name : PluginIndex.names("im_chat_menu_")) {
            ChatMenuItem item = ((ChatMenuPlugin) PluginIndex.get(name)).getMenuItem(activity, conversation, message);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /** Runs the picked item through the first plug-in that has a handler for it. */
    public static boolean handle(Activity activity, Conversation conversation, Message message, ChatMenuItem item,
                                 ChatMenuExtension extension) {
        for (String name : PluginIndex.names("im_chat_menu_")) {
            ChatMenuHandler handler = ((ChatMenuPlugin) PluginIndex.get(name)).getMenuHandler(item);
            if (handler != null) {
                handler.handle(activity, conversation, message, 0L, extension, item);
                return true;
            }
        }
        return false;
    }
}
