package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.teleconf.mozi.live.LiveManager;

/**
 * The live stream's confirmations: the live agreement, and pausing a living stream.
 */
public final class LiveActionService {

    private LiveActionService() {
    }

    /**
     * Shows the agreement; accepting it succeeds, declining fails.
     */
    public static void showUserAgreement(Context context, IConfSession session, final DDCallback<Object> callback) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.dt_conf_live_agreement)
                .setPositiveButton(R.string.dt_conf_live_agreement_accept, (dialog, which) -> {
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                })
                .setNegativeButton(R.string.dt_conf_live_agreement_decline, (dialog, which) -> {
                    if (callback != null) {
                        callback.onFail(new ConfError("user_declined", "agreement declined"));
                    }
                })
                .show();
    }

    /**
     * Asks before pausing; on yes the session's stream pauses and the call succeeds.
     */
    public static void confirmPauseLive(Context context, final IConfSession session, final DDCallback<Object> callback) {
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(R.string.dt_conf_live_pause_confirm)
                .setPositiveButton(R.string.dt_conf_live_pause, (dialog, which) -> {
                    LiveManager live = LiveManager.getInstance(session);
                    if (live != null) {
                        live.pauseLive();
                    }
                    callback.onSuccess(null);
                })
                .setNegativeButton(R.string.dt_common_cancel, (dialog, which) -> callback.onFail(new ConfError("user_cancelled", "pause cancelled")))
                .show();
    }
}
