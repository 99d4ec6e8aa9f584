package unnamed;

import java.util.HashSet;
import java.util.Set;

/** The chat shortcut items that the user has turned on. */
public class ShortcutItemManager {
    private static final ShortcutItemManager INSTANCE = new ShortcutItemManager();

    private final Set<Long> enabled = new HashSet<>();

    public static ShortcutItemManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setItemEnabled(long itemId, boolean on) {
        if (on) {
            enabled.add(itemId);
        } else {
            enabled.remove(itemId);
        }
    }

    public synchronized boolean isItemEnabled(long itemId) {
        return enabled.contains(itemId);
    }
}
