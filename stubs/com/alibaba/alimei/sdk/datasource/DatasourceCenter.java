/*
 * Stand-in for the host app's mail SDK data sources (alimei.sdk.datasource), which no registry
 * serves: the data sources by kind.
 */
package com.alibaba.alimei.sdk.datasource;

public final class DatasourceCenter {
    private static final AttachmentDatasource ATTACHMENTS = new AttachmentDatasource();
    private static final MailboxDatasource MAILBOXES = new MailboxDatasource();

    private DatasourceCenter() {
    }

    public static AttachmentDatasource getAttachmentDatasource() {
        return ATTACHMENTS;
    }

    public static MailboxDatasource getMailboxDatasource() {
        return MAILBOXES;
    }
}
