package unnamed;

/** Tells the mail screens that a mail task (releasing space, syncing contacts) has begun (state 0), is done (1) or failed (2). */
public class ReleaseSpaceEvent {
    public final String type;
    public final String tag;
    public int state;
    /** Why it failed (state 2). */
    public com.alibaba.alimei.framework.exception.AlimeiSdkException error;

    public ReleaseSpaceEvent(String type, String tag, int state) {
        this.type = type;
        this.tag = tag;
        this.state = state;
    }
}
