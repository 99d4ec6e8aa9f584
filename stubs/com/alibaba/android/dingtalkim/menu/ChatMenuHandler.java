/*
 * Stand-in for the host app's IM module chat menu (dingtalkim.menu), which no registry serves: runs
 * a picked menu item on its message.
 */
package com.alibaba.android.dingtalkim.menu;

import android.content.Context;

import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

import unnamed.ChatMenuExtension;
import unnamed.ChatMenuItem;

public interface ChatMenuHandler {
    void handle(Context context, Conversation conversation, Message message, long flag,
                ChatMenuExtension extension, ChatMenuItem menuItem);
}
