package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadPoster() {
    }

    public static Handler getHandler() {
        return HANDLER;
    }
}
