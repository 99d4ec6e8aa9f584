package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's feature switches, as the host's configuration sets them. A switch never set answers
 * with the caller's default, or off.
 */
public class FeatureSwitchManager {

    private static final FeatureSwitchManager INSTANCE = new FeatureSwitchManager();

    public final Map<String, Boolean> switches = new ConcurrentHashMap<>();

    public static FeatureSwitchManager getInstance() {
        return INSTANCE;
    }

    public void setSwitch(String switchKey, boolean on) {
        switches.put(switchKey, on);
    }

    public boolean isSwitchOn(String switchKey) {
        return getSwitch(switchKey, false);
    }

    public boolean getSwitch(String switchKey, boolean defaultValue) {
        Boolean on = switchKey == null ? null : switches.get(switchKey);
        return on == null ? defaultValue : on;
    }
}
