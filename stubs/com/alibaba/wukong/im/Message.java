/*
 * Stand-in for the host app's IM SDK (com.alibaba.wukong.im.Message), which no registry serves: one
 * chat message with its id, status, content, read state and conversation.
 */
package com.alibaba.wukong.im;

public class Message {
    public enum MessageStatus { OFFLINE, SENDING, SENT }

    public long id;
    public MessageStatus status = MessageStatus.SENT;
    public MessageContent content;
    public boolean read;
    public Conversation conversation;

    public long messageId() {
        return id;
    }

    public MessageStatus status() {
        return status;
    }

    public MessageContent messageContent() {
        return content;
    }

    public boolean iHaveRead() {
        return read;
    }

    public Conversation conversation() {
        return conversation;
    }
}
