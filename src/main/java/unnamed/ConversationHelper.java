package unnamed;

import com.alibaba.wukong.im.Conversation;

public final class ConversationHelper {
    private ConversationHelper() {
    }

    /** Live and Ding are offered in group conversations only. */
    public static boolean isSupported(Conversation conversation) {
        return conversation != null && conversation.type() == Conversation.TYPE_GROUP;
    }
}
