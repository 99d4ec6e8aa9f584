package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Hands the VPN client's results to its caller on the main thread. */
public class CallbackExecutor {

    private static final CallbackExecutor instance = new CallbackExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static CallbackExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        handler.post(task);
    }
}
