/*
 * Stand-in for the host app's IM SDK wire model (com.alibaba.wukong.idl.im.models), which no
 * registry serves: a conversation changed on the server.
 */
package com.alibaba.wukong.idl.im.models;

public class ConversationChangeModel {
    public String conversationId;
    public Integer type;
}
