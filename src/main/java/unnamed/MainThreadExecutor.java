package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Runs the VPN client's steps in order, one at a time, off the main thread: the knocks, the VPN
 * set-up and the DNS checks block on the network.
 */
public class MainThreadExecutor {

    private static volatile MainThreadExecutor instance;

    private final Handler handler;

    private MainThreadExecutor() {
        HandlerThread thread = new HandlerThread("sdp-executor");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static MainThreadExecutor getInstance() {
        if (instance == null) {
            synchronized (MainThreadExecutor.class) {
                if (instance == null) {
                    instance = new MainThreadExecutor();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable task) {
        handler.post(task);
    }

    public void executeDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }
}
