package unnamed;

/**
 * The interactive-card and IM switches, read from the feature switches with their defaults.
 */
public final class FeatureSwitch {
    public static final String DEBUG = "im_debug_menu";

    private FeatureSwitch() {
    }

    private static boolean on(String key, boolean defaultValue) {
        return FeatureSwitchManager.getInstance().getSwitch(key, defaultValue);
    }

    /** A switch that is off unless turned on. */
    public static boolean isEnabled(String key) {
        return on(key, false);
    }

    /**
     * Pushed card changes are merged per card for a second before they are stored.
     */
    public static boolean isBatchUpdateEnabled() {
        return on("card_batch_update", true);
    }

    public static boolean isAttachListenerEnabled() {
        return on("card_attach_listener", true);
    }

    /**
     * Whether a widget re-renders from local data that its callback sends; only for widgets that
     * ask for it.
     */
    public static boolean isLocalDataEnabled(WidgetParam param) {
        return param != null && param.localData && on("card_local_data", true);
    }

    public static boolean isIgnoreLockEnabled() {
        return on("card_ignore_lock", true);
    }

    public static boolean isStackTraceLogEnabled() {
        return on("card_stack_trace_log", false);
    }

    /** Whether a corp's organisation is looked up in the contacts rather than in OA. */
    public static boolean isContactOrgEnabled() {
        return on("contact_org", false);
    }

    public static boolean shouldInsertMissingCard() {
        return on("card_insert_missing", false);
    }

    public static boolean isDebugEnabled() {
        return FeatureSwitchManager.getInstance().getSwitch(DEBUG, false);
    }

    /** A touch is placed against the view's place in its window (on unless turned off), else on the screen. */
    public static boolean useLocationInWindow() {
        return FeatureSwitchManager.getInstance().getSwitch("im_touch_location_in_window", true);
    }
}
