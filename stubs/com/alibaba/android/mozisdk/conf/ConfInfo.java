/*
 * Stand-in for the host app's conference SDK (mozisdk.conf), not rebuilt: the meeting's
 * information from the server, here whether it is locked, and the participant that everyone is
 * made to watch (the focus), with the time it was set.
 */
package com.alibaba.android.mozisdk.conf;

public class ConfInfo {
    public enum LockStatus { Unlocked, Locked }

    public volatile LockStatus lockStatus = LockStatus.Unlocked;
    public volatile String focusParticipantId;
    public volatile Long focusTime;
}
