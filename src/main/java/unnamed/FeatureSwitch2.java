package unnamed;

/** The IM module's switches, read from the feature-switch service. */
public final class FeatureSwitch2 {
    public static final String DEBUG = "im_debug_menu";

    private FeatureSwitch2() {
    }

    public static boolean isDebugEnabled() {
        return FeatureSwitchManager.getInstance().getSwitch(DEBUG, false);
    }
}
