/*
 * Stand-in for the host app's IM module (dingtalkim.chat.appmodel.filter), which no registry
 * serves: decides which apps the chat's "+" panel offers in a conversation.
 */
package com.alibaba.android.dingtalkim.chat.appmodel.filter;

import com.alibaba.wukong.im.Conversation;

import unnamed.AppModel;

public interface AddAppModelFilter {
    boolean enableToBeShow(Conversation conversation, AppModel model);

    void resetConversation(Conversation conversation);
}
