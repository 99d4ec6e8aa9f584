package hoststandin;

/**
 * Stand-in for the host app (not rebuilt): the values behind the host's own APIs, given by the
 * start or a test as system properties: host.staffId and host.corpId (the user's main
 * organisation), host.sdpInitParams (the exclusive config's VPN activation parameters).
 * An API whose value is not given answers unsuccessfully.
 */
public final class HostSettings {

    public static String get(String name) {
        return System.getProperty("host." + name);
    }

    private HostSettings() {
    }
}
