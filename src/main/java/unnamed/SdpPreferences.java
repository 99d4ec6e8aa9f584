package unnamed;

/**
 * The VPN session's view of the SDK's settings (ConfigReader): the trace id that its requests
 * carry, and the user's VPN switch that the diagnostics API sets (0 off: knock only; 1 on).
 */
public class SdpPreferences extends ConfigReader {

    static final String VPN_SWITCH = "vpn_switch_jzyt_sdp_sdk";

    public static String getAuthParam() {
        return getTraceId();
    }

    /** The trace id of this session; one is made and kept when initVPN has set none. */
    public static String generateTraceId() {
        String traceId = getTraceId();
        if (traceId == null || traceId.isEmpty()) {
            traceId = DomainSignUtils.generateUuid();
            saveIdToken(traceId);
        }
        return traceId;
    }

    public static void setStoredInt(int value) {
        prefs(context()).edit().putInt(VPN_SWITCH, value).apply();
    }

    public static int getStoredInt() {
        return prefs(context()).getInt(VPN_SWITCH, 1);
    }
}
