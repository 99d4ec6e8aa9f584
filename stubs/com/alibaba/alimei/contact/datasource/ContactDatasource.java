/*
 * Stand-in for the host app's mail SDK contacts (alimei.contact.datasource), which no registry
 * serves: each account's recent contacts, as the syncs bring them.
 */
package com.alibaba.alimei.contact.datasource;

import com.alibaba.alimei.restfulapi.response.data.itemssync.SyncRecentedContactResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ContactDatasource {
    public final Map<Long, List<String>> recentContacts = new ConcurrentHashMap<>();

    public static final class InstanceHolder {
        private static final ContactDatasource INSTANCE = new ContactDatasource();

        public static ContactDatasource getContactDatasource() {
            return INSTANCE;
        }
    }

    public void handleSyncRecentedContactResult(long accountId, SyncRecentedContactResult result) {
        recentContacts.computeIfAbsent(accountId, id -> new ArrayList<>()).addAll(result.getContacts());
    }
}
