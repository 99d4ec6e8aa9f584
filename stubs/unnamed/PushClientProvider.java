/*
 * Stand-in for the Xiaomi push SDK's client (not served): the assembled push channels of this
 * phone; OPPO's (COS) exists on an OPPO phone only (by Build.BRAND); signing up with it is logged,
 * as no maker's push service runs here.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.xiaomi.mipush.sdk.AbstractPushManager;
import com.xiaomi.mipush.sdk.e;

public final class PushClientProvider {
    private static final PushClientProvider INSTANCE = new PushClientProvider();

    public static PushClientProvider getClient(Context context) {
        return INSTANCE;
    }

    public AbstractPushManager getManager(e type) {
        if (type == e.ASSEMBLE_PUSH_COS && "oppo".equalsIgnoreCase(Build.BRAND)) {
            return () -> XmLog.info("COS push: registered");
        }
        return null;
    }
}
