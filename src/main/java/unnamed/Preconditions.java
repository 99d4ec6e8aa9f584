package unnamed;

import android.util.Log;

import com.alibaba.doraemon.Doraemon;

public final class Preconditions {

    private Preconditions() {
    }

    /**
     * A failed check stops a debug build; a release build logs it and goes on.
     */
    public static void check(boolean condition, String message) {
        if (!condition) {
            if (Doraemon.getRunningMode() == Doraemon.MODE_DEBUG) {
                throw new IllegalStateException(message);
            }
            Log.e("Preconditions", message);
        }
    }

    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
