/*
 * Stand-in for the host app's mail SDK database (alimei.sdk.db), which no registry serves: a
 * mailbox row of an account, with the sync key of its last sync.
 */
package com.alibaba.alimei.sdk.db.mail.entry;

public class Mailbox {
    public long mId;
    public int mType;
    public String mSyncKey;
    public long mSyncTime;
}
