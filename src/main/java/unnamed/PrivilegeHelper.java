package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.teleconf.mozi.biz.guide.PrivilegeGuide;
import com.alibaba.android.teleconf.mozi.biz.purchase.ConfBizFunction;
import com.alibaba.doraemon.Doraemon;

import confserver.PurchaseServer;

/**
 * Whether a session's organisation has bought a paid conference function, as the purchase
 * service answers, and the guide shown over a locked one. Without a session a function is locked.
 */
public final class PrivilegeHelper {

    private PrivilegeHelper() {
    }

    public static boolean isFunctionLocked(IConfSession session, ConfBizFunction function) {
        return session == null || PurchaseServer.isLocked(session.orgId, function);
    }

    /**
     * The upgrade guide of a locked function; none for a function the organisation has.
     */
    public static PrivilegeGuide getPrivilegeGuide(IConfSession session, ConfBizFunction function) {
        if (!isFunctionLocked(session, function)) {
            return null;
        }
        Context context = Doraemon.getContext();
        return new PrivilegeGuide(context.getString(R.string.dt_conf_privilege_upgrade_message),
                context.getString(R.string.dt_conf_privilege_ask_admin_message),
                context.getString(R.string.dt_conf_privilege_upgrade_button));
    }

    /**
     * Counts the guides shown.
     */
    public static void markGuideShown() {
        SharedPreferences prefs = Doraemon.getContext().getSharedPreferences("conf_privilege", Context.MODE_PRIVATE);
        prefs.edit().putInt("guide_shown", prefs.getInt("guide_shown", 0) + 1).apply();
    }

    public static String getUpgradeSource(IConfSession session) {
        return "conf_running_" + (session == null ? "" : session.orgId);
    }
}
