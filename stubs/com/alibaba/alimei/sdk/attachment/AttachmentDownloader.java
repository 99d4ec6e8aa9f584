/*
 * Stand-in for the host app's mail SDK downloader (alimei.sdk.attachment), which no registry
 * serves: forgets that an attachment was downloaded, so the next open fetches it again.
 */
package com.alibaba.alimei.sdk.attachment;

import com.alibaba.alimei.sdk.datasource.DatasourceCenter;
import com.alibaba.alimei.sdk.db.mail.entry.Attachment;

public final class AttachmentDownloader {
    private AttachmentDownloader() {
    }

    public static void clearDownloadState(long accountId, long attachmentId) {
        Attachment attachment = DatasourceCenter.getAttachmentDatasource().find(accountId, attachmentId);
        if (attachment != null) {
            attachment.downloaded = false;
        }
    }
}
