/*
 * Stand-in for the host app's mail SDK (alimei sdk), which is not rebuilt: one mail as a list
 * shows it.
 */
package com.alibaba.alimei.sdk.model;

import com.alibaba.alimei.framework.model.AbsBaseModel;

public class MailSnippetModel extends AbsBaseModel {
    public String serverId;
    public String accountName;
    public String conversationId;
    public String folderId;
    public String subject;
    public String from;
    public String snippet;
    public long timeStamp;
    public boolean isRead;

    public MailSnippetModel(String serverId, String conversationId, String subject, String from, String snippet) {
        this.serverId = serverId;
        this.conversationId = conversationId;
        this.subject = subject;
        this.from = from;
        this.snippet = snippet;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MailSnippetModel && String.valueOf(serverId).equals(String.valueOf(((MailSnippetModel) o).serverId));
    }

    @Override
    public int hashCode() {
        return String.valueOf(serverId).hashCode();
    }
}
