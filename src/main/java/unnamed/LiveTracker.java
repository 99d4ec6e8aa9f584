package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * The live panel's clicks, its agreement line and the reading of a live state.
 */
public final class LiveTracker {

    private LiveTracker() {
    }

    public static void trackClick(String name) {
        Stats.trackEvent("Meetings_Room_MeetingLive", name);
    }

    public static boolean isLiving(int status) {
        return status == LiveStatus.LIVING;
    }

    /**
     * The agreement line under the check box; a tap on it shows the agreement.
     */
    public static void bindAgreementDescription(final Context context, final IConfSession session, TextView view) {
        if (context == null || view == null) {
            return;
        }
        view.setText(R.string.dt_conf_live_agreement_description);
        view.setOnClickListener(v -> LiveActionService.showUserAgreement(context, session, null));
    }
}
