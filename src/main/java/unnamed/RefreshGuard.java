package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds back re-rendering of cards while a user's action on them is on its way, so the widget's
 * own state is not overwritten by older data.
 */
public class RefreshGuard {

    private static final RefreshGuard INSTANCE = new RefreshGuard();

    public final Map<Long, Integer> blocked = new ConcurrentHashMap<>();

    public static RefreshGuard getInstance() {
        return INSTANCE;
    }

    public synchronized void block(long cardId) {
        Integer count = blocked.get(cardId);
        blocked.put(cardId, count == null ? 1 : count + 1);
    }

    public synchronized void unblock(long cardId) {
        Integer count = blocked.get(cardId);
        if (count == null || count <= 1) {
            blocked.remove(cardId);
        } else {
            blocked.put(cardId, count - 1);
        }
    }

    public boolean isRefreshBlocked(long cardId) {
        return blocked.containsKey(cardId);
    }
}
