/*
 * Tracks incoming VoIP call records and reports missed calls to event tracking. A single instance
 * holds an AppStateMonitor. recordMissedCalls feeds each callee record into it, and resetState
 * clears it. isRecentlyStarted compares the monitor's last record time with the current
 * elapsed-realtime clock. The two report methods build string maps and send them as tracking
 * events.
 */
package unnamed;

import android.os.SystemClock;

import androidx.core.app.NotificationManagerCompat;

import com.alibaba.android.teleconf.data.ConfRecordItem;
import com.alibaba.android.teleconf.statistics.AppStateMonitor;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MissedVoipCallMonitor {
    // patch hook; when a patch supports a method, the call is redirected to it
    private static transient IpChange $ipChange;

    public AppStateMonitor appStateMonitor = new AppStateMonitor();

    /**
     * The instance is created when the holder class is first initialised, which the JVM does once
     * on first use of get.
     */
    public static class SingletonHolder {
        public static final MissedVoipCallMonitor INSTANCE = new MissedVoipCallMonitor();

        private SingletonHolder() {
        }

        public static MissedVoipCallMonitor get() {
            return INSTANCE;
        }
    }

    private MissedVoipCallMonitor() {
    }

    public static MissedVoipCallMonitor getInstance() {
        if (AndroidInstantRuntime.support($ipChange, "1955598899")) {
            return (MissedVoipCallMonitor) $ipChange.ipc$dispatch("1955598899", new Object[]{});
        }

        return SingletonHolder.get();
    }

    public boolean isRecentlyStarted() {
        if (AndroidInstantRuntime.support($ipChange, "1602004400")) {
            return (Boolean) $ipChange.ipc$dispatch("1602004400", new Object[]{this});
        }

        // True while fewer than 10000 ms have passed since the monitor's last record time on the
        // elapsedRealtime clock, e.g. a record at 50000 reads true at 59999 and false at 60000.
        return SystemClock.elapsedRealtime() - appStateMonitor.getLastRecordTime() < 10000;
    }

    public static void reportReMakeCall(String confId, String confName) {
        if (AndroidInstantRuntime.support($ipChange, "595832760")) {
            $ipChange.ipc$dispatch("595832760", new Object[]{confId, confName});
            return;
        }

        // Only the exact name "re-makecall" is reported; any other name, or null, sends nothing.
        if ("re-makecall".equals(confName)) {
            Map<String, String> args = new HashMap<String, String>();
            args.put("callId", confId);
            EventTracker.getInstance().ctrlClicked("tele_voip_alarm_warning_remakecall", args);
        }
    }

    public final void reportMissedCall() {
        if (AndroidInstantRuntime.support($ipChange, "-1670350")) {
            $ipChange.ipc$dispatch("-1670350", new Object[]{this});
            return;
        }

        Map<String, String> args = new HashMap<String, String>();
        // Each report carries the org id plus both notification switches as "1" or "0", so one
        // event shows whether missed calls could have been seen.
        args.put("org_id", String.valueOf(OrgInfo.getOrgId()));
        args.put("tele_notify_enable", TeleNotifySettings.isNotifyEnabled() ? "1" : "0");
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(AppContextProvider.getInstance().getContext());
        // If the manager is null the app_notify_enable key is simply absent from the event.
        if (notificationManager != null) {
            args.put("app_notify_enable", notificationManager.areNotificationsEnabled() ? "1" : "0");
        }
        EventTracker.getInstance().customEvent("missed_voip_call", args);
    }

    public void recordMissedCalls(List<ConfRecordItem> recordList) {
        if (AndroidInstantRuntime.support($ipChange, "-1960515810")) {
            $ipChange.ipc$dispatch("-1960515810", new Object[]{this, recordList});
            return;
        }

        // A null or empty list returns before the loop.
        if (CollectionUtils.isEmpty(recordList)) {
            return;
        }

        for (ConfRecordItem record : recordList) {
            // Null entries and records where this user is not the VoIP callee are skipped
            // entirely.
            if (record != null && record.isVoipCallee()) {
                // beginTime is multiplied by 1000 before it is handed to the monitor, e.g. 5
                // becomes 5000.
                appStateMonitor.recordCall(record.callerId, record.beginTime * 1000L, record.isAlerted(), record.isMissedVoIPCall());
                if (record.isMissedVoIPCall()) {
                    // One event is sent per missed record, so a batch with three missed calls
                    // produces three events.
                    reportMissedCall();
                }
            }
        }
    }

    public void resetState() {
        if (AndroidInstantRuntime.support($ipChange, "1037524883")) {
            $ipChange.ipc$dispatch("1037524883", new Object[]{this});
            return;
        }

        appStateMonitor.reset();
    }

}
