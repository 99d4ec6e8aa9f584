/*
 * Stand-in for the host app's IM SDK (com.alibaba.wukong.im), which no registry serves: the
 * conversations that the IM engine holds in memory, by id.
 */
package com.alibaba.wukong.im;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConversationService {
    private static final ConversationService INSTANCE = new ConversationService();
    private final Map<String, Conversation> memory = new ConcurrentHashMap<>();

    public static ConversationService getInstance() {
        return INSTANCE;
    }

    /** The engine keeps a conversation that it has loaded or that a sync brought. */
    public void keep(Conversation conversation) {
        memory.put(conversation.id, conversation);
    }

    public Conversation getConversationFromMemory(String conversationId) {
        return conversationId == null ? null : memory.get(conversationId);
    }
}
