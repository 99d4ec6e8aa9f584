/*
 * Stand-in for the host app's IM chat-context RPC (dingtalkim.chatcontext.idl), which no registry
 * serves: the server calls, each answered through a request handler.
 */
package com.alibaba.android.dingtalkim.chatcontext.idl;

import com.laiwang.idl.client.BaseRequestHandler;

import java.util.List;
import java.util.Map;

public interface ChatContextIService {
    void getChatContextByTypes(String conversationId, List<ChatContextRequestModel> queries, BaseRequestHandler<Map<String, ChatContextResponseModel>> handler);

    void getGlobalChatContextByTypes(String userId, List<ChatContextRequestModel> queries, BaseRequestHandler<Map<String, ChatContextResponseModel>> handler);

    void modifyConvChatContext(String conversationId, String name, BaseRequestHandler<Void> handler);

    void putMsgTop(String conversationId, long msgId, BaseRequestHandler<Void> handler);

    void unTopMsg(String conversationId, long msgId, BaseRequestHandler<Void> handler);

    void updateChatContextByType(String userId, ChatContextRequestModel model, BaseRequestHandler<Void> handler);
}
