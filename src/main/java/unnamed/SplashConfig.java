package unnamed;

/** The splash switches, read from the feature switches with their defaults. */
public final class SplashConfig {

    private SplashConfig() {
    }

    /** Expired exclusive splashes are cleaned (at most once in 7 days) unless turned off. */
    public static boolean isCleanExpiredEnabled() {
        return FeatureSwitchManager.getInstance().getSwitch("splash_clean_expired", true);
    }
}
