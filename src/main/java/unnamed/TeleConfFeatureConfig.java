package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.manager.FoldStatusManager;

/**
 * The conference features that the configuration switches, for a session.
 */
public final class TeleConfFeatureConfig {

    private TeleConfFeatureConfig() {
    }

    private static boolean on(String key, boolean defaultValue) {
        return FeatureSwitchManager.getInstance().getSwitch(key, defaultValue);
    }

    /**
     * Whether the picture-in-picture layout is offered.
     */
    public static boolean isPipLayoutSettingEnabled(IConfSession session) {
        return session != null && on("tele_pip_layout", false);
    }

    /**
     * Whether every layout may be picked whatever the number of members.
     */
    public static boolean isOptLayoutModeSwitchEnabled(IConfSession session) {
        return session != null && on("tele_opt_layout_mode_switch", false);
    }

    /**
     * Whether the conference follows the device folding (only on a device that folds).
     */
    public static boolean isFoldSupported(IConfSession session) {
        return FoldStatusManager.getInstance(session) != null && on("tele_fold_support", true);
    }
}
