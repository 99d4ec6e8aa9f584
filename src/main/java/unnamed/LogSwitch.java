package unnamed;

/**
 * Whether the upload path writes its debug log; off unless switched on.
 */
public final class LogSwitch {
    private static volatile boolean enabled;

    private LogSwitch() {}

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }
}
