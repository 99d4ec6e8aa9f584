/*
 * Stand-in for the host app's mtop gateway client (mtopsdk), which no registry serves: a client
 * for one app key.
 */
package mtopsdk.mtop.intf;

import android.content.Context;

public class Mtop {
    public final String appKey;

    private Mtop(String appKey) {
        this.appKey = appKey;
    }

    public static Mtop instance(Context context, String appKey) {
        return new Mtop(appKey);
    }

    public MtopBuilder build(Object request, String ttid) {
        return new MtopBuilder(this, request, ttid);
    }
}
