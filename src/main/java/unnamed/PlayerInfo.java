package unnamed;

/**
 * A playing video player as the statistics name it: its key and what it plays.
 */
public class PlayerInfo {
    public final String key;
    public final String value;

    public PlayerInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
