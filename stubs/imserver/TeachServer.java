/*
 * Stand-in for the host's teaching (home-school) server, which is not rebuilt: it keeps each
 * user's family unread count, in memory, and answers the badge RPC from it.
 */
package imserver;

import java.util.HashMap;
import java.util.Map;

public final class TeachServer {
    private static final Map<Long, Integer> UNREAD = new HashMap<>();

    private TeachServer() {
    }

    public static synchronized void setUnread(long openId, int count) {
        UNREAD.put(openId, count);
    }

    /** The user's unread count; an unknown user is an error, as the server answers it. */
    public static synchronized int unread(long openId) {
        Integer count = UNREAD.get(openId);
        if (count == null) {
            throw new IllegalArgumentException("no family for user " + openId);
        }
        return count;
    }
}
