package unnamed;

/**
 * A service of a live session: the session sets it up (init), then creates and destroys it with
 * itself; created tells which.
 */
public abstract class VirtualBgBase {
    public boolean created;

    public void init() {
    }

    public void onCreate() {
        created = true;
    }

    public void onDestroy() {
        created = false;
    }
}
