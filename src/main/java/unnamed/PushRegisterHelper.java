/*
 * Re-registers the assemble COS push manager when the network changes, at most once every five
 * minutes and only while assembleEnabled is set.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.xiaomi.mipush.sdk.AbstractPushManager;

public class PushRegisterHelper {

    public static long lastRegisterTime = 0;

    public static volatile boolean assembleEnabled = false;

    public static void onNetworkChanged(Context context){
        long now = SystemClock.elapsedRealtime();
        if (isAssembleEnabled()) {
            // Zero means no registration yet; otherwise 5 * 60 * 1000 = 300000 ms must pass. For
            // example, last 1000000 and now 1200000 is skipped.
            if (lastRegisterTime <= 0 || (lastRegisterTime + 5 * 60 * 1000 <= now)) {
                lastRegisterTime = now;
                registerCos(context);
            }
        }
    }

    public static boolean isAssembleEnabled() {
        return assembleEnabled;
    }


    public static void registerCos(Context context) {
        AbstractPushManager manager = PushClientProvider.getClient(context).getManager(com.xiaomi.mipush.sdk.e.ASSEMBLE_PUSH_COS);
        if (manager != null) {
            XmLog.info("ASSEMBLE_PUSH :  register cos when network change!");
            manager.register();
        }
    }

}
