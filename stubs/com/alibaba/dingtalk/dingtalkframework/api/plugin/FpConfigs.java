/*
 * Stand-in for the host app's plug-in framework (not rebuilt): a boolean configuration is asked of
 * the plug-in registered under its id; without one it is off.
 */
package com.alibaba.dingtalk.dingtalkframework.api.plugin;

import unnamed.FpConfigPlugin;

public final class FpConfigs {
    private FpConfigs() {
    }

    public static boolean isTrue(String configId) {
        Object plugin = PluginIndex.get(configId);
        return plugin instanceof FpConfigPlugin && Boolean.TRUE.equals(((FpConfigPlugin) plugin).isConfigTrue());
    }
}
