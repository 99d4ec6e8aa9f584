/*
 * Stand-in for the host app's exclusive-realm service (rimet.realm), which is not rebuilt: the
 * realm's screen-capture restriction and switches, from the host's configuration (settings
 * host.config.realm.screen_restriction, default off, and host.config.realm.<switch>); each
 * organisation's extra configuration, as its configuration topic delivers it; and which
 * organisations are exclusive realms.
 */
package com.alibaba.android.rimet.realm;

import com.alibaba.dingtalk.launcherbase.MainModuleInterface;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RealmInterface {
    private static final RealmInterface INSTANCE = new RealmInterface();

    private final Map<Long, JSONObject> extraConfigs = new ConcurrentHashMap<>();

    public static RealmInterface getInstance() {
        return INSTANCE;
    }

    public boolean isScreenRestrictionEnabled() {
        return Boolean.parseBoolean(MainModuleInterface.getInstance().getConfig("realm", "screen_restriction", "false"));
    }

    public boolean getSwitch(String name, boolean defaultValue) {
        return Boolean.parseBoolean(MainModuleInterface.getInstance().getConfig("realm", name, String.valueOf(defaultValue)));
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
