package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadPoster() {
    }

    private static final MainThreadPoster INSTANCE = new MainThreadPoster();

    public static Handler getHandler() {
        return HANDLER;
    }

    public static MainThreadPoster getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        HANDLER.post(task);
    }
}
