/*
 * Stand-in for the host app's cloud-space base (com.alibaba.dingtalk.cspacebase), which no registry
 * serves: where a space's files are opened from (a conversation, an org).
 */
package com.alibaba.dingtalk.cspacebase.idl.model;

import java.io.Serializable;

public class CSpaceSourceParam implements Serializable {
    public String source;
    public String conversationId;
}
