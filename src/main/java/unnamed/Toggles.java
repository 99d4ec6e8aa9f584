package unnamed;

/** Release toggles, read from the feature-switch service (off unless set). */
public final class Toggles {
    private Toggles() {
    }

    public static boolean isEnabled(String name) {
        return FeatureSwitchManager.getInstance().getSwitch(name, false);
    }
}
