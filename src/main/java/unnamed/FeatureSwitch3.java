package unnamed;

/** Whether page performance monitoring is on. */
public final class FeatureSwitch3 {
    public static volatile boolean enabled = true;

    private FeatureSwitch3() {
    }
}
