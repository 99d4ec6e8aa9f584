/*
 * Stand-in for the host app's IM SDK (com.alibaba.wukong.im.message.transfer2), which no registry
 * serves: whether messages are kept in the hashed multi-database layout.
 */
package com.alibaba.wukong.im.message.transfer2;

public class MessageMultiDBManager {
    private static final MessageMultiDBManager INSTANCE = new MessageMultiDBManager();

    public volatile boolean hashDbEnabled;

    public static MessageMultiDBManager getInstance() {
        return INSTANCE;
    }

    public boolean isHashDbEnabled() {
        return hashDbEnabled;
    }
}
