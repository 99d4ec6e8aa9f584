/*
 * Pairs an enabled flag with a timestamp list. Both fields are final, but the list is stored and
 * returned as passed, so changes made through it are shared.
 */
package unnamed;

import java.util.LinkedList;

public class PendingTimestamps {
    public final boolean enabled;
    public final LinkedList<Long> timestamps;

    public PendingTimestamps(boolean enabled,
                             LinkedList<Long> timestamps) {
        this.enabled = enabled;
        this.timestamps = timestamps;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public LinkedList<Long> getTimestamps() {
        return timestamps;
    }
}
