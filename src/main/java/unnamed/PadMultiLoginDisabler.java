/*
 * Builds the list of pad brands whose multi-login is turned off and hands it to the multi-login
 * manager. Each brand has its own feature switch. Every switch that is on logs one line and adds a
 * lowercase brand tag, so the tags keep the order of the checks below.
 */
package unnamed;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.List;

public class PadMultiLoginDisabler {
    private static transient IpChange $ipChange;

    /**
     * Unless the IpChange hook takes the call, this reads all nine switches on every call and
     * replaces the manager's disabled-brand list with a new one.
     */
    public static void applyPadLoginRules() {
        IpChange ipChange = $ipChange;
        // When the hook supports this method id, the call is forwarded to it with no arguments,
        // and none of the switch checks run.
        if (AndroidInstantRuntime.support(ipChange, "772966822")) {
            ipChange.ipc$dispatch("772966822", new Object[0]);
            return;
        }
        List<String> rules = new ArrayList<>();
        if (FeatureSwitch.isEnabled("disable_xiaomi_pad_multi_login")) {
            LogUtil.log("pad", "xiaomi pad multi login disabled");
            rules.add("xiaomi");
        }
        if (FeatureSwitch.isEnabled("disable_allwinner_pad_multi_login")) {
            LogUtil.log("pad", "allwinner pad multi login disabled");
            rules.add("allwinner");
        }
        if (FeatureSwitch.isEnabled("disable_eebbk_pad_multi_login")) {
            LogUtil.log("pad", "eebbk pad multi login disabled");
            rules.add("eebbk");
        }
        if (FeatureSwitch.isEnabled("disable_samsung_pad_multi_login")) {
            LogUtil.log("pad", "samsung pad multi login disabled");
            rules.add("samsung");
        }
        if (FeatureSwitch.isEnabled("disable_lenovo_pad_multi_login")) {
            LogUtil.log("pad", "lenovo pad multi login disabled");
            rules.add("lenovo");
        }
        if (FeatureSwitch.isEnabled("disable_youxuepai_pad_multi_login")) {
            LogUtil.log("pad", "youxuepai pad multi login disabled");
            rules.add("youxuepai");
        }
        if (FeatureSwitch.isEnabled("disable_oppo_pad_multi_login")) {
            LogUtil.log("pad", "oppo pad multi login disabled");
            rules.add("oppo");
        }
        if (FeatureSwitch.isEnabled("disable_vivo_pad_multi_login")) {
            LogUtil.log("pad", "vivo pad multi login disabled");
            rules.add("vivo");
        }
        if (FeatureSwitch.isEnabled("disable_readboy_pad_multi_login")) {
            LogUtil.log("pad", "readboy pad multi login disabled");
            rules.add("readboy");
        }
        // This runs even when no switch is on, so the manager then gets an empty list rather than
        // keeping an earlier one.
        MultiLoginManager.getInstance().setDisabledBrands(rules);
    }
}
