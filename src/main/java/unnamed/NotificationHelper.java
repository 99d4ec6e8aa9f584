/*
 * Builds a NotificationCompat builder preset with a small and a large icon, a blinking light,
 * auto-cancel and the Message channel id. It logs whether the large icon decoded, and returns null
 * for a null context.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.dingtalkbase.notification.DtChannel;
import com.alibaba.android.dingtalkbase.notification.NotificationChannelManager;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class NotificationHelper {
    private static transient IpChange $ipChange;

    public static int NOTIFICATION_ID = 166923;

    public static NotificationCompat.Builder buildNotification(Context context) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1658109069")) {
            return (NotificationCompat.Builder) change.ipc$dispatch("1658109069", new Object[]{context});
        }
        if (context == null)
            return null;

        int smallIconId = NotificationResources.getSmallIcon();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // The decode may yield null; the null is still passed to setLargeIcon below, and only the
        // log line differs.
        Bitmap icon = ActivityUtils.decodeBitmap(context.getResources(), NotificationResources.getLargeIcon());
        if (icon == null) {
            DtLogger.info("TeleNotificationHelper", "notification has no large icon");
        } else {
            DtLogger.info("TeleNotificationHelper", "notification has large icon: " + icon.getWidth() + "x" + icon.getHeight());
        }
        builder.setLargeIcon(icon)
                .setSmallIcon(smallIconId)
                .setLights(0xFF0000FF, 1000, 1000);
        builder.setAutoCancel(true);
        String channelId = NotificationChannelManager.getInstance().getChannelId(DtChannel.Message);
        // The channel is set only for a non-empty id, so a null or empty id leaves the builder
        // without one.
        if (!TextUtils.isEmpty(channelId)) {
            builder.setChannelId(channelId);
        }
        return builder;
    }
}
