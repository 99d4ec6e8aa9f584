package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The switches of the user's exclusive organisation (realm), as its configuration sets them. */
public class RealmSettings {
    public static final Map<String, Boolean> SWITCHES = new ConcurrentHashMap<>();

    public static void set(String key, boolean on) {
        SWITCHES.put(key, on);
    }

    /** On unless the realm turned it off. */
    public static boolean isOn(String key) {
        return !Boolean.FALSE.equals(SWITCHES.get(key));
    }

    public boolean isTextEmotionEnabled() {
        return isOn("text_emotion");
    }
}
