package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.meltera.idaas.sdp.broadcast.AlarmBroadcastReceiver;
import com.meltera.idaas.sdp.utils.DeviceDnsUtils;

/**
 * The alarm of the id-token refresh: one at a time, delivered to AlarmBroadcastReceiver with the
 * time it was set in NOTIFY_MESSAGE.
 */
public class AlarmScheduler {

    private static volatile long nextTriggerTime;

    public static void schedule(Context context, long triggerAtMillis, String message) {
        Intent intent = new Intent(DeviceDnsUtils.getAlarmAction(context));
        intent.setClass(context, AlarmBroadcastReceiver.class);
        intent.putExtra("NOTIFY_MESSAGE", message);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent(context, intent));
        nextTriggerTime = triggerAtMillis;
    }

    public static void cancelAlarmTimer(Context context) {
        Intent intent = new Intent(DeviceDnsUtils.getAlarmAction(context));
        intent.setClass(context, AlarmBroadcastReceiver.class);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent(context, intent));
        nextTriggerTime = 0;
    }

    public static long getNextTriggerTime() {
        return nextTriggerTime;
    }

    private static PendingIntent pendingIntent(Context context, Intent intent) {
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
