package unnamed;

/** Whether a live or audio session of the app is active. */
public class ActiveSessionChecker {
    private static final ActiveSessionChecker INSTANCE = new ActiveSessionChecker();

    public volatile boolean active;

    public static ActiveSessionChecker getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return active;
    }
}
