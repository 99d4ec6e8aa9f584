/*
 * Stand-in for the host app's conference SDK (mozisdk.conf), not rebuilt: the meeting's
 * information from the server, here whether it is locked.
 */
package com.alibaba.android.mozisdk.conf;

public class ConfInfo {
    public enum LockStatus { Unlocked, Locked }

    public volatile LockStatus lockStatus = LockStatus.Unlocked;
}
