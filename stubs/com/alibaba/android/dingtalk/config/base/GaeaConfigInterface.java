/*
 * Stand-in for the host app's config centre (com.alibaba.android.dingtalk.config.base), which is
 * not rebuilt: switches by module and key, read from the host's configuration (the settings
 * host.config.<module>.<key>), the default where none is given.
 */
package com.alibaba.android.dingtalk.config.base;

import com.alibaba.android.dingtalk.config.base.constant.GaeaConfigKey;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;

public class GaeaConfigInterface {
    private static final GaeaConfigInterface INSTANCE = new GaeaConfigInterface();

    public static GaeaConfigInterface getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(GaeaConfigKey key, boolean defaultValue) {
        return getBoolean(key.module.getValue(), key.key, defaultValue, false);
    }

    public boolean getBoolean(String module, String key, boolean defaultValue, boolean forceUpdate) {
        String value = MainModuleInterface.getInstance().getConfig(module, key, null);
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }
}
