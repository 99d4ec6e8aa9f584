/*
 * Stand-in for the host app's base library (dingtalkbase.notification): makes the host's
 * notification channel on the device the first time it is asked for.
 */
package com.alibaba.android.dingtalkbase.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.alibaba.doraemon.Doraemon;

public class NotificationChannelManager {
    private static final NotificationChannelManager INSTANCE = new NotificationChannelManager();

    public static NotificationChannelManager getInstance() {
        return INSTANCE;
    }

    public String getChannelId(DtChannel channel) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        NotificationManager manager = (NotificationManager) Doraemon.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager.getNotificationChannel(channel.id) == null) {
            manager.createNotificationChannel(new NotificationChannel(channel.id, channel.title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        return channel.id;
    }
}
