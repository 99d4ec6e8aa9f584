package unnamed;

import com.alibaba.android.mozisdk.utils.DDCallback;

/**
 * Answers a conference callback, if there is one.
 */
public final class CallbackHelper {

    public static <T> void notifySuccess(DDCallback<T> callback, T data) {
        if (callback != null) {
            callback.onSuccess(data);
        }
    }

    public static void notifyFail(DDCallback<?> callback, ConfError error) {
        if (callback != null) {
            callback.onFail(error);
        }
    }

    private CallbackHelper() {
    }
}
