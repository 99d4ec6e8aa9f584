/*
 * Stand-in for the host app's IM module tools (dingtalkim.imtools), which no registry serves: the
 * education (class) group checks, from the conversation's tag and the sender's role in the message.
 */
package com.alibaba.android.dingtalkim.imtools;

import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

public final class EduGroupUtils {
    /** The tag bit of a class (education) group. */
    public static final long TAG_EDU_GROUP = 1L << 9;

    private EduGroupUtils() {
    }

    public static boolean isEduGroupConversation(Conversation conversation) {
        return conversation != null && (conversation.tag() & TAG_EDU_GROUP) != 0;
    }

    public static boolean isGuardianMessage(Conversation conversation, Message message) {
        return message.messageContent() != null && "guardian".equals(message.messageContent().extension.get("sender_role"));
    }
}
