/*
 * Stand-in for the host app's mail SDK database (alimei.sdk.db.mail.entry), which no registry
 * serves: one attachment row, by account and id, and whether it was downloaded.
 */
package com.alibaba.alimei.sdk.db.mail.entry;

public class Attachment {
    public long mId;
    public long mAccountKey;
    public String mFileName;
    public boolean downloaded;
}
