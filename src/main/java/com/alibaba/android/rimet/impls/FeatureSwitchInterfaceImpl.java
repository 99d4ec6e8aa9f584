/*
 * Plugin registered as "module_featureSwitch_impl" that implements FeatureSwitchInterface by
 * forwarding both queries unchanged to the FeatureSwitchManager singleton.
 */
package com.alibaba.android.rimet.impls;

import com.alibaba.android.dingtalk.userbase.FeatureSwitchInterface;
import com.alibaba.dingtalk.dingtalkframework.api.plugin.RegisterPlugin;

import unnamed.FeatureSwitchManager;

/**
 * Feature switch interface implementation.
 *
 */
@RegisterPlugin(value = "module_featureSwitch_impl")
public class FeatureSwitchInterfaceImpl extends FeatureSwitchInterface {
    @Override
    public boolean isSwitchOn(String switchKey) {
        return FeatureSwitchManager.getInstance().isSwitchOn(switchKey);
    }
    @Override
    public boolean getSwitch(String switchKey, boolean defaultValue) {
        // defaultValue is passed straight through. What comes back for an unknown key is decided
        // by FeatureSwitchManager.
        return FeatureSwitchManager.getInstance().getSwitch(switchKey, defaultValue);
    }
}
