/*
 * Stand-in for the host app's mail REST client (alimei.restfulapi.utils): its alarms go to the log
 * (the host's alarm upload is not rebuilt).
 */
package com.alibaba.alimei.restfulapi.utils;

import android.util.Log;

public final class VipAlarmUtils {
    private VipAlarmUtils() {
    }

    public static void alarm(String point, String code, String message, String detail) {
        Log.w("MailAlarm", point + " " + code + " " + message + " " + detail);
    }
}
