/*
 * Stand-in for the host app's IM SDK (com.alibaba.wukong.im.Conversation), which no registry
 * serves: a conversation's id, title, type and tag.
 */
package com.alibaba.wukong.im;

public class Conversation {
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_GROUP = 2;

    public String id;
    public String title;
    public int type = TYPE_SINGLE;
    public long tag;

    public String conversationId() {
        return id;
    }

    public String title() {
        return title;
    }

    public int type() {
        return type;
    }

    public long tag() {
        return tag;
    }
}
