package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class UiHandlerHolder {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private UiHandlerHolder() {
    }

    public static Handler getHandler() {
        return HANDLER;
    }
}
