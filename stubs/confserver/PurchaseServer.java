/*
 * Stand-in for the conference purchase service (a billing service, not rebuilt): it answers every
 * paid function locked for every organisation. Only a test's own call may grant one.
 */
package confserver;

import com.alibaba.android.teleconf.mozi.biz.purchase.ConfBizFunction;

import java.util.HashSet;
import java.util.Set;

public final class PurchaseServer {

    private static final Set<String> GRANTED = new HashSet<>();

    private PurchaseServer() {
    }

    public static synchronized boolean isLocked(String orgId, ConfBizFunction function) {
        return !GRANTED.contains(orgId + "/" + function.name());
    }

    /**
     * For tests only: the organisation has bought the function.
     */
    public static synchronized void grantForTest(String orgId, ConfBizFunction function) {
        GRANTED.add(orgId + "/" + function.name());
    }
}
