/*
 * Stand-in for the IM server's group service, which is not rebuilt: the members of each group, in
 * memory, and the calls made to it.
 */
package imserver;

import com.alibaba.android.dingtalk.userbase.model.GroupMembersViewObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GroupServer {
    private static final Map<Long, Map<Long, GroupMembersViewObject>> GROUPS = new HashMap<>();
    public static final List<List<Long>> FETCHES = new ArrayList<>();

    private GroupServer() {
    }

    public static synchronized void addMember(long groupId, GroupMembersViewObject member) {
        GROUPS.computeIfAbsent(groupId, k -> new HashMap<>()).put(member.uid, member);
    }

    /** The asked members that the group has; an unknown group is an error. */
    public static synchronized List<GroupMembersViewObject> members(long groupId, List<Long> uids) {
        FETCHES.add(new ArrayList<>(uids));
        Map<Long, GroupMembersViewObject> group = GROUPS.get(groupId);
        if (group == null) {
            throw new IllegalArgumentException("no group " + groupId);
        }
        List<GroupMembersViewObject> found = new ArrayList<>();
        for (Long uid : uids) {
            GroupMembersViewObject member = group.get(uid);
            if (member != null) {
                found.add(member);
            }
        }
        return found;
    }
}
