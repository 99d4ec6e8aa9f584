package unnamed;

/** Tells the mail screens that space is being released (state 0) or has been (state 1). */
public class ReleaseSpaceEvent {
    public final String type;
    public final String tag;
    public int state;

    public ReleaseSpaceEvent(String type, String tag, int state) {
        this.type = type;
        this.tag = tag;
        this.state = state;
    }
}
