package unnamed;

/** The IM module's switches, read from the feature-switch service. */
public final class FeatureSwitch2 {
    public static final String DEBUG = "im_debug_menu";

    private FeatureSwitch2() {
    }

    public static boolean isDebugEnabled() {
        return FeatureSwitchManager.getInstance().getSwitch(DEBUG, false);
    }

    /** A touch is placed against the view's place in its window (on unless turned off), else on the screen. */
    public static boolean useLocationInWindow() {
        return FeatureSwitchManager.getInstance().getSwitch("im_touch_location_in_window", true);
    }
}
