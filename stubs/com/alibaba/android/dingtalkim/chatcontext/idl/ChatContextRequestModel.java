/*
 * Stand-in for the host app's IM chat-context RPC (dingtalkim.chatcontext.idl), which no registry
 * serves: one context type asked for, or set to a value.
 */
package com.alibaba.android.dingtalkim.chatcontext.idl;

public class ChatContextRequestModel {
    public String type;
    public String value;
}
