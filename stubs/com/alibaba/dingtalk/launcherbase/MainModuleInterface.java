/*
 * Stand-in for the host app's launcher base (com.alibaba.dingtalk.launcherbase), which is not
 * rebuilt: the host's configuration by group and key, here the settings host.config.<group>.<key>.
 */
package com.alibaba.dingtalk.launcherbase;

import hoststandin.HostSettings;

public class MainModuleInterface {
    private static final MainModuleInterface INSTANCE = new MainModuleInterface();

    public static MainModuleInterface getInstance() {
        return INSTANCE;
    }

    public String getConfig(String group, String key, String defaultValue) {
        String value = HostSettings.get("config." + group + "." + key);
        return value != null ? value : defaultValue;
    }
}
