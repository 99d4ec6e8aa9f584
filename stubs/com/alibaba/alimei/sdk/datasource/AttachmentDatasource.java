/*
 * Stand-in for the host app's mail SDK data sources (alimei.sdk.datasource), which no registry
 * serves: the attachment rows of all accounts, in memory.
 */
package com.alibaba.alimei.sdk.datasource;

import com.alibaba.alimei.sdk.db.mail.entry.Attachment;

import java.util.ArrayList;
import java.util.List;

public class AttachmentDatasource {
    public final List<Attachment> rows = new ArrayList<>();

    public synchronized void insert(Attachment attachment) {
        rows.add(attachment);
    }

    public synchronized List<Attachment> queryAllAccountDownloadAttachment() {
        List<Attachment> downloaded = new ArrayList<>();
        for (Attachment attachment : rows) {
            if (attachment.downloaded) {
                downloaded.add(attachment);
            }
        }
        return downloaded;
    }

    public synchronized Attachment find(long accountId, long attachmentId) {
        for (Attachment attachment : rows) {
            if (attachment.mAccountKey == accountId && attachment.mId == attachmentId) {
                return attachment;
            }
        }
        return null;
    }
}
