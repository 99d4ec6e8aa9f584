/*
 * Stand-in for the host app's IM chat-context RPC (dingtalkim.chatcontext.idl), which no registry
 * serves: one context value as the server keeps it.
 */
package com.alibaba.android.dingtalkim.chatcontext.idl;

public class ChatContextResponseModel {
    public String value;
    public Long modifiedTime;
}
