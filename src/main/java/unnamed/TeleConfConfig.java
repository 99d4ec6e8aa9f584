package unnamed;

import com.alibaba.dingtalk.launcherbase.MainModuleInterface;

/** The conference module's switches in the host's configuration (group tele_conf). */
public final class TeleConfConfig {
    private TeleConfConfig() {
    }

    /** Whether the screen shows the room's information to its host (on unless turned off). */
    public static boolean isRoomInfoHostEnabled() {
        return Boolean.parseBoolean(MainModuleInterface.getInstance().getConfig("tele_conf", "room_info_host", "true"));
    }
}
