package unnamed;

public final class ConfigFlags {

    private ConfigFlags() {
    }

    /**
     * Whether documents shared in a meeting are listed among the minutes' links.
     */
    public static boolean isShareDocEnabled() {
        return FeatureSwitchManager.getInstance().getSwitch("flash_minutes_share_doc", true);
    }
}
