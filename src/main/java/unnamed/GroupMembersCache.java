/*
 * Serves group member lookups from a time-checked cache and batches misses into delayed fetches
 * run on the main thread. A miss or a stale entry records the uid in pendingGroups and, if no
 * fetch is already scheduled, posts a message carrying the group id 800 ms later. When the message
 * arrives, the handler collects every pending uid for that group and fetches them together;
 * results go into both caches through cacheMember, and a type 1 event tells listeners to look
 * again. The single shared instance is reached through getInstance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.android.dingtalk.userbase.model.GroupMembersViewObject;
import com.alibaba.android.dingtalkbase.event.EventCenterAPI;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.IMInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GroupMembersCache{

    /**
     * Both caches share one key from buildKey; timestampCache keeps the time the member was
     * stored, which getGroupMember compares against the 30-minute limit.
     */
    public TimedCache<String, Long> timestampCache = new TimedCache<String, Long>(10 * 1000);
    public TimedCache<String, GroupMembersViewObject> memberCache = new TimedCache<String, GroupMembersViewObject>(10 * 1000);
    // uid -> groupId of lookups waiting to be fetched
    public Map<Long, Long> pendingGroups = new HashMap<Long, Long>();
    public EventCenterAPI eventCenter = new com.alibaba.android.dingtalkbase.event.DefaultEventCenter();

    /**
     * Guards against posting more than one delayed fetch at a time; it is set in getGroupMember
     * and cleared by the handler, both while holding this object's lock.
     */
    public boolean fetchScheduled = false;

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The group id comes back out of msg.obj by turning it into a string and parsing it,
            // matching the Long placed there in getGroupMember.
            long groupId = Long.valueOf(String.valueOf(msg.obj));
            List<Long> uids = new ArrayList<Long>();
            synchronized (GroupMembersCache.this) {
                fetchScheduled = false;

                // Only uids pending for this message's group are removed; entries for other groups
                // stay in the map and are sent the next time a lookup schedules a fetch for their
                // group.
                Iterator<Long> i = pendingGroups.keySet().iterator();
                while (i.hasNext()) {
                    Long uid = i.next();
                    Long g = pendingGroups.get(uid);
                    if (g != null && g == groupId) {
                        uids.add(uid);
                        i.remove();
                    }
                }
            }

            // The network call is made outside the synchronized block, so lookups are not held up
            // while the request is being sent.
            fetchMembers(groupId, uids, 15L);
        }
    };

    private GroupMembersCache(){
    }

    public void clear(){
        memberCache.clear();
        timestampCache.clear();
    }

    /**
     * Returns null both for invalid ids and on a miss; callers learn that data has arrived from
     * the event posted after the fetch. For example, getGroupMember(5, 101) and getGroupMember(5,
     * 102) within 800 ms both return null and lead to one fetch for group 5 with uids 101 and 102.
     */
    public synchronized GroupMembersViewObject getGroupMember(long groupId, long uid) {
        if (groupId <= 0 || uid <= 0)
            return null;

        GroupMembersViewObject v = memberCache.get(buildKey(groupId, uid));
        Long expires = timestampCache.get(buildKey(groupId, uid));
        // entries cached more than 30 minutes ago are fetched again
        if (v == null || expires == null || (System.currentTimeMillis() - Long.valueOf(expires)) >= 1800000L) {
            // Keyed by uid, so a uid waiting under one group and then looked up under another is
            // reassigned to the latest group.
            pendingGroups.put(Long.valueOf(uid), Long.valueOf(groupId));

            if (!fetchScheduled) {
                fetchScheduled = true;
                Message msg = Message.obtain(handler, 0, 0, 0, Long.valueOf(groupId));
                handler.sendMessageDelayed(msg, 800);
            }

            return null;
        }

        return v;
    }

    public final void fetchMembers(final long groupId, List<Long> uids, Long includeStatus) {
        // Returns without a request or event when there is nothing to fetch, which happens when a
        // handler message finds no pending uids for its group.
        if (uids == null || uids.size() == 0)
            return;

        IMInterface.getInstance().fetchGroupMembers(groupId, uids, includeStatus, new ApiEventListener<List<GroupMembersViewObject>>() {
            @Override
            public void onDataReceived(List<GroupMembersViewObject> result) {
                if (result != null) {
                    for (GroupMembersViewObject v : result) {
                        cacheMember(groupId, v);
                    }
                }

                // The same event is posted on success and on failure, so listeners are notified
                // either way and can call getGroupMember again.
                EventCenterAPI.Event event = new EventCenterAPI.Event();
                event.type = 1;
                eventCenter.postEvent(event);
            }

            @Override
            public void onException(String errorCode, String errorMsg) {
                EventCenterAPI.Event event = new EventCenterAPI.Event();
                event.type = 1;
                eventCenter.postEvent(event);
            }

            @Override
            public void onProgress(Object o, int i) {
            }
        });
    }

    /**
     * Stores the member and the current time under the same key, so the pair marks a fresh entry
     * for the next 30 minutes.
     */
    public final void cacheMember(long groupId, GroupMembersViewObject v) {
        if (v == null)
            return;

        memberCache.put(buildKey(groupId, v.uid), v);
        timestampCache.put(buildKey(groupId, v.uid), Long.valueOf(System.currentTimeMillis()));
    }

    /**
     * Holds the single instance in a nested class, so it is created when Holder is first used,
     * with class initialisation making that creation happen once.
     */
    public static class Holder {
        public static final GroupMembersCache INSTANCE = new GroupMembersCache();

        private Holder() {
        }

        public static GroupMembersCache getInstance() {
            return INSTANCE;
        }
    }

    public static final GroupMembersCache getInstance() {
        return Holder.getInstance();
    }

    public final String buildKey(long groupId, long uid) {
        // Joins the ids with an underscore, so group 5 and uid 101 give "5_101", keeping keys
        // distinct across groups.
        return groupId + "_" + uid;
    }

    public void addListener(EventCenterAPI.EventListener listener) {
        eventCenter.registerListener(listener);
    }

    public void removeListener(EventCenterAPI.EventListener listener) {
        eventCenter.unregisterListener(listener);
    }
}
