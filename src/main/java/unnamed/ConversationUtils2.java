package unnamed;

import com.alibaba.wukong.im.Conversation;

/** Checks on a conversation in the IM lists. */
public final class ConversationUtils2 {
    /** The tag bit of a conversation kept in the encrypted box. */
    public static final long TAG_ENCRYPT_BOX = 1L << 5;

    private ConversationUtils2() {
    }

    public static boolean isEncryptBoxConversation(Conversation conversation) {
        return conversation != null && (conversation.tag() & TAG_ENCRYPT_BOX) != 0;
    }
}
