/*
 * Stand-in for the host app's exclusive-realm service (rimet.realm), which is not rebuilt: the
 * realm's screen-capture restriction and switches, from the host's configuration (settings
 * host.config.realm.screen_restriction, default off, and host.config.realm.<switch>).
 */
package com.alibaba.android.rimet.realm;

import com.alibaba.dingtalk.launcherbase.MainModuleInterface;

public class RealmInterface {
    private static final RealmInterface INSTANCE = new RealmInterface();

    public static RealmInterface getInstance() {
        return INSTANCE;
    }

    public boolean isScreenRestrictionEnabled() {
        return Boolean.parseBoolean(MainModuleInterface.getInstance().getConfig("realm", "screen_restriction", "false"));
    }

    public boolean getSwitch(String name, boolean defaultValue) {
        return Boolean.parseBoolean(MainModuleInterface.getInstance().getConfig("realm", name, String.valueOf(defaultValue)));
    }
}
