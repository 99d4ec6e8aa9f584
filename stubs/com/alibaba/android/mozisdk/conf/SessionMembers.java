/*
 * Stand-in for the host app's conference SDK (mozisdk), which is not rebuilt: the members in a
 * conference session, by user id.
 */
package com.alibaba.android.mozisdk.conf;

import java.util.LinkedHashMap;
import java.util.Map;

public class SessionMembers {
    public final Map<String, UserAgent> members = new LinkedHashMap<>();

    public synchronized void join(UserAgent member) {
        members.put(member.userId, member);
    }

    public synchronized void leave(String userId) {
        members.remove(userId);
    }

    public synchronized int size() {
        return members.size();
    }
}
