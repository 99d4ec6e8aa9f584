/*
 * Stand-in for the host app's user base module (com.alibaba.android.dingtalk.userbase), which is
 * not rebuilt: the feature-switch service that other modules ask. Its implementation is the
 * plug-in registered as "module_featureSwitch_impl", found as the host's plug-in index finds it.
 */
package com.alibaba.android.dingtalk.userbase;

import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

public abstract class FeatureSwitchInterface {

    public static final String PLUGIN = "module_featureSwitch_impl";
    /**
     * The host's plug-in index entry for this service.
     */
    private static final String IMPL = "com.alibaba.android.rimet.impls.FeatureSwitchInterfaceImpl";

    private static FeatureSwitchInterface impl;

    public static synchronized FeatureSwitchInterface getInterfaceImpl() {
        if (impl == null) {
            try {
                Class<?> type = Class.forName(IMPL);
                RegisterPlugin plugin = type.getAnnotation(RegisterPlugin.class);
                if (plugin == null || !PLUGIN.equals(plugin.value())) {
                    throw new IllegalStateException("no plug-in " + PLUGIN);
                }
                impl = (FeatureSwitchInterface) type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return impl;
    }

    public abstract boolean isSwitchOn(String switchKey);

    public abstract boolean getSwitch(String switchKey, boolean defaultValue);
}
