/*
 * Stand-in for the host app's mail SDK data sources (alimei.sdk.datasource), which no registry
 * serves: each account's mailboxes by type, made when the account first asks for one.
 */
package com.alibaba.alimei.sdk.datasource;

import com.alibaba.alimei.sdk.db.mail.entry.Mailbox;

import java.util.HashMap;
import java.util.Map;

public class MailboxDatasource {
    private final Map<String, Mailbox> mailboxes = new HashMap<>();
    private long nextId = 1;

    public synchronized Mailbox queryMailboxByType(long accountId, int type) {
        return mailboxes.computeIfAbsent(accountId + "/" + type, key -> {
            Mailbox mailbox = new Mailbox();
            mailbox.mId = nextId++;
            mailbox.mType = type;
            return mailbox;
        });
    }

    public synchronized void updateSyncKey(long accountId, long mailboxId, String syncKey, long time) {
        for (Map.Entry<String, Mailbox> entry : mailboxes.entrySet()) {
            if (entry.getKey().startsWith(accountId + "/") && entry.getValue().mId == mailboxId) {
                entry.getValue().mSyncKey = syncKey;
                entry.getValue().mSyncTime = time;
            }
        }
    }
}
