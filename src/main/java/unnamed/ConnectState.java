package unnamed;

/**
 * Whether a probe is connected, with the words that tell its state.
 */
public class ConnectState {
    public final boolean connected;
    public final String desc;

    public ConnectState(boolean connected, String desc) {
        this.connected = connected;
        this.desc = desc;
    }

    public boolean isConnected() {
        return connected;
    }

    public String getDesc() {
        return desc;
    }
}
