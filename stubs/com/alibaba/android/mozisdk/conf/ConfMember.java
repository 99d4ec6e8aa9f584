/*
 * Stand-in for the host app's conference SDK (mozisdk.conf), not rebuilt: a member's attendance,
 * from the server's code.
 */
package com.alibaba.android.mozisdk.conf;

public class ConfMember {
    public enum AttendState {
        Unknown, Calling, Attended, Left;

        public static AttendState fromServerState(int code) {
            return code > 0 && code < values().length ? values()[code] : Unknown;
        }
    }
}
