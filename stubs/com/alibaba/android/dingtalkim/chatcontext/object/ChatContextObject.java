/*
 * Stand-in for the host app's IM chat-context model (dingtalkim.chatcontext.object), which no
 * registry serves: one context value of a conversation or user, as the chat screens read it.
 */
package com.alibaba.android.dingtalkim.chatcontext.object;

import com.alibaba.android.dingtalkim.chatcontext.idl.ChatContextResponseModel;

public class ChatContextObject {
    public String ownerId;
    public String type;
    public String value;
    public long modifiedTime;

    /** Null for a missing response. */
    public static ChatContextObject fromIdl(String ownerId, String type, ChatContextResponseModel model) {
        if (model == null) {
            return null;
        }
        ChatContextObject object = new ChatContextObject();
        object.ownerId = ownerId;
        object.type = type;
        object.value = model.value;
        object.modifiedTime = model.modifiedTime == null ? 0 : model.modifiedTime;
        return object;
    }
}
