package unnamed;

/**
 * A live stream's state as its observers hear it.
 */
public class LiveStatus {
    public static final int IDLE = 0;
    public static final int LIVING = 1;
    public static final int PAUSED = 2;

    public final int status;

    public LiveStatus(int status) {
        this.status = status;
    }
}
