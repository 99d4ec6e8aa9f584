/*
 * Stand-in for the host app's mail REST client (alimei.restfulapi), which no registry serves: one
 * page of the recent contacts after a sync key, with the key to ask for the next.
 */
package com.alibaba.alimei.restfulapi.response.data.itemssync;

import java.util.List;

public class SyncRecentedContactResult {
    private final List<String> contacts;
    private final String syncKey;

    public SyncRecentedContactResult(List<String> contacts, String syncKey) {
        this.contacts = contacts;
        this.syncKey = syncKey;
    }

    public List<String> getContacts() {
        return contacts;
    }

    public int getCount() {
        return contacts.size();
    }

    public String getSyncKey() {
        return syncKey;
    }
}
