/*
 * Stand-in for the IM server's chat-context service, which is not rebuilt: keeps each
 * conversation's and user's context values and pinned messages in memory, and answers the RPCs.
 */
package imserver;

import com.alibaba.android.dingtalkim.chatcontext.idl.ChatContextIService;
import com.alibaba.android.dingtalkim.chatcontext.idl.ChatContextRequestModel;
import com.alibaba.android.dingtalkim.chatcontext.idl.ChatContextResponseModel;
import com.laiwang.idl.client.BaseRequestHandler;
import com.laiwang.idl.service.ResultError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatContextServer implements ChatContextIService {
    public static final String NAME = "name";

    private final Map<String, Map<String, ChatContextResponseModel>> contexts = new HashMap<>();
    public final Map<String, List<Long>> pinned = new HashMap<>();

    private synchronized Map<String, ChatContextResponseModel> of(String ownerId) {
        return contexts.computeIfAbsent(ownerId, k -> new HashMap<>());
    }

    private synchronized void set(String ownerId, String type, String value) {
        ChatContextResponseModel model = new ChatContextResponseModel();
        model.value = value;
        model.modifiedTime = System.currentTimeMillis();
        of(ownerId).put(type, model);
    }

    private synchronized Map<String, ChatContextResponseModel> query(String ownerId, List<ChatContextRequestModel> queries) {
        Map<String, ChatContextResponseModel> found = new LinkedHashMap<>();
        for (ChatContextRequestModel query : queries) {
            ChatContextResponseModel model = of(ownerId).get(query.type);
            if (model != null) {
                found.put(query.type, model);
            }
        }
        return found;
    }

    @Override
    public void getChatContextByTypes(String conversationId, List<ChatContextRequestModel> queries, BaseRequestHandler<Map<String, ChatContextResponseModel>> handler) {
        handler.onSuccess(query(conversationId, queries));
    }

    @Override
    public void getGlobalChatContextByTypes(String userId, List<ChatContextRequestModel> queries, BaseRequestHandler<Map<String, ChatContextResponseModel>> handler) {
        handler.onSuccess(query(userId, queries));
    }

    @Override
    public void modifyConvChatContext(String conversationId, String name, BaseRequestHandler<Void> handler) {
        if (name == null || name.isEmpty()) {
            handler.caught(new ResultError("400", "empty name"), null);
            return;
        }
        set(conversationId, NAME, name);
        handler.onSuccess(null);
    }

    @Override
    public synchronized void putMsgTop(String conversationId, long msgId, BaseRequestHandler<Void> handler) {
        List<Long> ids = pinned.computeIfAbsent(conversationId, k -> new ArrayList<>());
        ids.remove(msgId);
        ids.add(0, msgId);
        handler.onSuccess(null);
    }

    @Override
    public synchronized void unTopMsg(String conversationId, long msgId, BaseRequestHandler<Void> handler) {
        List<Long> ids = pinned.get(conversationId);
        if (ids == null || !ids.remove(msgId)) {
            handler.caught(new ResultError("404", "message not pinned"), null);
            return;
        }
        handler.onSuccess(null);
    }

    @Override
    public void updateChatContextByType(String userId, ChatContextRequestModel model, BaseRequestHandler<Void> handler) {
        set(userId, model.type, model.value);
        handler.onSuccess(null);
    }
}
