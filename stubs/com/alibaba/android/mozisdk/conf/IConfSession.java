/*
 * Stand-in for the host app's conference SDK (mozisdk), which is not rebuilt: a conference session,
 * its id, the organisation that holds it, its state and its members.
 */
package com.alibaba.android.mozisdk.conf;

public class IConfSession {
    public final String sessionId;
    public final String orgId;
    public final SessionMembers sessionMembers = new SessionMembers();

    public enum ConfState { IDLE, CALLING, ACTIVE, ENDED }

    /** Where the session is: the host sets it as the meeting goes on. */
    public volatile ConfState state = ConfState.IDLE;

    public IConfSession(String sessionId, String orgId) {
        this.sessionId = sessionId;
        this.orgId = orgId;
    }

    public SessionMembers getSessionMembers() {
        return sessionMembers;
    }
}
