package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

/** How many devices are online in a meeting. */
public final class DeviceCounter {
    private DeviceCounter() {
    }

    public static int getOnlineDeviceCount(IConfSession session) {
        return session == null ? 0 : session.getSessionMembers().size();
    }
}
