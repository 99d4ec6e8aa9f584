/*
 * Stand-in for the host app's exclusive-realm module (com.alibaba.android.rimet.realm), which is
 * not rebuilt: each organisation's extra configuration, as its configuration topic delivers it,
 * and which organisations are exclusive realms.
 */
package com.alibaba.android.rimet.realm;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RealmInterface {
    private static final RealmInterface INSTANCE = new RealmInterface();

    private final Map<Long, JSONObject> extraConfigs = new ConcurrentHashMap<>();

    public static RealmInterface getInstance() {
        return INSTANCE;
    }

    /** null removes the organisation's extra configuration. */
    public void saveOrgExtraConfig(long orgId, JSONObject extraConfig) {
        if (extraConfig == null) {
            extraConfigs.remove(orgId);
        } else {
            extraConfigs.put(orgId, extraConfig);
        }
    }

    /** Whether the organisation is an exclusive realm: one that the host's setting host.realmOrgs lists. */
    public boolean isRealmOrg(long orgId) {
        return orgId != 0 && java.util.Arrays.asList(System.getProperty("host.realmOrgs", "").split(",")).contains(String.valueOf(orgId));
    }

    public JSONObject getOrgExtraConfig(long orgId) {
        return extraConfigs.get(orgId);
    }
}
