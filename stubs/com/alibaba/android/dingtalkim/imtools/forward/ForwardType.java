/*
 * Stand-in for the host app's IM module forward tools (dingtalkim.imtools.forward), which no
 * registry serves: the kind of a forward, from the message it carries.
 */
package com.alibaba.android.dingtalkim.imtools.forward;

import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.Message;

public final class ForwardType {
    public static final int TEXT = 1;
    public static final int FILE = 2;
    public static final int ENCRYPT_FILE = 3;
    /** The content type of a file message, and of an encrypted one. */
    public static final int CONTENT_FILE = 501;
    public static final int CONTENT_ENCRYPT_FILE = 504;

    private ForwardType() {
    }

    public static int transformation(Message message, Conversation conversation) {
        int type = message.messageContent() == null ? 0 : message.messageContent().type();
        if (type == CONTENT_ENCRYPT_FILE) {
            return ENCRYPT_FILE;
        }
        return type == CONTENT_FILE ? FILE : TEXT;
    }

    public static boolean isForwardEncryptFile(int forwardType) {
        return forwardType == ENCRYPT_FILE;
    }
}
