/*
 * Stand-in for the host app's conference SDK (mozisdk), which is not rebuilt: a conference session,
 * its id, the organisation that holds it and its members.
 */
package com.alibaba.android.mozisdk.conf;

public class IConfSession {
    public final String sessionId;
    public final String orgId;
    public final SessionMembers sessionMembers = new SessionMembers();

    public IConfSession(String sessionId, String orgId) {
        this.sessionId = sessionId;
        this.orgId = orgId;
    }

    public SessionMembers getSessionMembers() {
        return sessionMembers;
    }
}
