/*
 * Stand-in for the host IM's float window manager (not rebuilt): the address of a float window's
 * page, answered from its record (an error when it has none).
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkim.base.model.FloatWindowObject;

public final class FloatWindowManager {

    private FloatWindowManager() {
    }

    public static void requestFloatUrl(FloatWindowObject wo, ApiEventListener<String> listener) {
        if (TextUtils.isEmpty(wo.url)) {
            listener.onException("no_url", "the float window has no page");
        } else {
            listener.onDataReceived(wo.url);
        }
    }
}
