package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The IM module's context: the conversations that the client knows, by id.
 */
public class IMContext {
    private static final IMContext INSTANCE = new IMContext();

    private final ConversationManager conversationManager = new ConversationManager();

    public static IMContext getInstance() {
        return INSTANCE;
    }

    public ConversationManager getConversationManager() {
        return conversationManager;
    }

    /** Keeps each conversation's update flag as the last change set it. */
    public static class ConversationManager {
        public final Map<String, Integer> updates = new HashMap<>();

        public synchronized void updateConversation(String conversationId, int flag) {
            updates.put(conversationId, flag);
        }
    }
}
