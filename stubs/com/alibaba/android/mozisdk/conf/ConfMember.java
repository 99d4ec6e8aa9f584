/*
 * Stand-in for the host app's conference SDK (mozisdk.conf), not rebuilt: a member, whether it
 * holds the meeting, and its attendance, from the server's code.
 */
package com.alibaba.android.mozisdk.conf;

public class ConfMember {
    public volatile boolean host;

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
