package unnamed;

import com.alibaba.wukong.Callback;

/**
 * Hands a photo page, or a failure, to a callback that may be null.
 */
public final class PhotoCallbacks {

    private PhotoCallbacks() {
    }

    public static void success(Callback<ItemSlots> callback, ItemSlots slots) {
        if (callback != null) {
            callback.onSuccess(slots);
        }
    }

    public static void fail(Callback<ItemSlots> callback, String code, String reason) {
        if (callback != null) {
            callback.onException(code, reason);
        }
    }
}
