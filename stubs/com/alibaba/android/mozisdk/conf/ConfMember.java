/*
 * Stand-in for the host app's conference SDK (mozisdk.conf), not rebuilt: a member, whether it
 * holds the meeting, and its attendance, from the server's code; its user id, its RTC session
 * (participant) id, and whether everyone is made to watch it.
 */
package com.alibaba.android.mozisdk.conf;

public class ConfMember {
    public volatile boolean host;
    public String uid;
    public String sessionId;
    public volatile boolean allWatch;

    public void setAllWatch(boolean allWatch) {
        this.allWatch = allWatch;
    }

    public boolean isHost() {
        return host;
    }

    public enum AttendState {
        Unknown, Calling, Attended, Left;

        public static AttendState fromServerState(int code) {
            return code > 0 && code < values().length ? values()[code] : Unknown;
        }
    }
}
