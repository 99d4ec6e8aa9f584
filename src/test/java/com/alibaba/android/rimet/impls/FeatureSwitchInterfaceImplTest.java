package com.alibaba.android.rimet.impls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.dingtalk.userbase.FeatureSwitchInterface;

import org.junit.Test;

import unnamed.FeatureSwitchManager;

/** Modules ask the feature-switch plug-in; it answers from the switches the configuration set. */
public class FeatureSwitchInterfaceImplTest {

    @Test
    public void pluginAnswersFromTheConfiguredSwitches() {
        FeatureSwitchInterface switches = FeatureSwitchInterface.getInterfaceImpl();
        assertFalse(switches.isSwitchOn("new_card_style"));
        assertTrue(switches.getSwitch("new_card_style", true));
        FeatureSwitchManager.getInstance().setSwitch("new_card_style", false);
        assertFalse(switches.getSwitch("new_card_style", true));
        FeatureSwitchManager.getInstance().setSwitch("new_card_style", true);
        assertTrue(switches.isSwitchOn("new_card_style"));
    }
}
