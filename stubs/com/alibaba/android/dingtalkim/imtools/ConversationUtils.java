/*
 * Stand-in for the host app's IM module tools (dingtalkim.imtools), which no registry serves:
 * checks on a conversation.
 */
package com.alibaba.android.dingtalkim.imtools;

import com.alibaba.wukong.im.Conversation;

public final class ConversationUtils {
    /** The tag bit of a restricted (exclusive) conversation. */
    public static final long TAG_RESTRICTED = 1L << 4;

    private ConversationUtils() {
    }

    public static boolean isRestrictedConversation(Conversation conversation) {
        return conversation != null && (conversation.tag() & TAG_RESTRICTED) != 0;
    }

    /** A group conversation id ("<n>:<m>" ids belong to single chats). */
    public static boolean checkConversation(String conversationId) {
        return conversationId != null && !conversationId.isEmpty() && !conversationId.contains(":");
    }
}
