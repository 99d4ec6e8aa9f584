package unnamed;

public final class FeatureConfig {

    private FeatureConfig() {
    }

    /**
     * Whether every link, the minutes document too, is deleted as a link.
     */
    public static boolean isDeleteLinkV2Enabled() {
        return FeatureSwitchManager.getInstance().getSwitch("flash_minutes_delete_link_v2", false);
    }
}
