/*
 * Stand-in for the host app's IM module chat-context API (dingtalkim.chatcontext), which no
 * registry serves: what the chat screens ask of a conversation's context (its named settings and
 * pinned messages). Its implementation is the bundle's ChatContextApiImpl.
 */
package com.alibaba.android.dingtalkim.chatcontext;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.chatcontext.idl.ChatContextRequestModel;
import com.alibaba.android.dingtalkim.chatcontext.object.ChatContextObject;

import java.util.Collection;
import java.util.List;

public interface ChatContextApi {
    void getChatContextByTypes(String conversationId, List<ChatContextRequestModel> queryParams, ApiEventListener<Collection<ChatContextObject>> listener);

    void getGlobalChatContextByTypes(String userId, List<ChatContextRequestModel> queryParams, ApiEventListener<Collection<ChatContextObject>> listener);

    void modifyConversationChatContext(String conversationId, String chatContextName, ApiEventListener<Void> listener);

    void putMsgTop(String conversationId, long msgId, ApiEventListener<Void> listener);

    void unTopMsg(String conversationId, long msgId, ApiEventListener<Void> listener);

    void updateChatContextByType(String userId, ChatContextRequestModel model, ApiEventListener<Void> listener);
}
