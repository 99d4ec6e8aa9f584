package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public class UiPoster {
    private static final UiPoster INSTANCE = new UiPoster();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UiPoster getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        handler.post(task);
    }
}
