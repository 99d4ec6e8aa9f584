package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The Flutter bridge's tracking: failures by kind and code, and each host API's answer code. */
public final class BoostTracker {
    private BoostTracker() {
    }

    public static void trackError(String type, String code) {
        Map<String, String> args = new HashMap<>();
        args.put("type", type);
        args.put("code", code);
        EventTracker.getInstance().customEvent("flutter_bridge_error", args);
    }

    public static void trackResponse(String url, String plugin, String action, int errorCode) {
        Map<String, String> args = new HashMap<>();
        args.put("url", url);
        args.put("api", plugin + "." + action);
        args.put("code", String.valueOf(errorCode));
        EventTracker.getInstance().customEvent("flutter_bridge_api", args);
    }
}
