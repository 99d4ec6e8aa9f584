/*
 * Stand-in for the host app's IM SDK message table (com.alibaba.wukong.im.message), which no
 * registry serves: the entry class a message table is made from.
 */
package com.alibaba.wukong.im.message;

public class MessageEntry2 {
    public long messageId;
    public String conversationId;
    public String content;
}
