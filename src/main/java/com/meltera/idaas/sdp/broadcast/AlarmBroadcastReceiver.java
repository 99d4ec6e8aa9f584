/*
 * Runs a token refresh each time this alarm broadcast arrives, then books the next alarm.
 * onReceive passes the intent's NOTIFY_MESSAGE extra to VpnSessionManager. It then hands a task to
 * MainThreadExecutor that retries SdpManager's client init and, on success, stores the current
 * time under "idtoken_update_time". startNextAlarm reads that time and "refresh_idtoken_interval"
 * (in seconds) through ConfigReader and gives the chosen trigger time to AlarmScheduler, so each
 * handled broadcast books the following one.
 */
package com.meltera.idaas.sdp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AlarmScheduler;
import unnamed.ConfigReader;
import unnamed.Logger3;
import unnamed.MainThreadExecutor;
import unnamed.SdpManager;
import unnamed.VpnSessionManager;

public class AlarmBroadcastReceiver extends BroadcastReceiver {

    /**
     * Public and not final; startNextAlarm builds a new SimpleDateFormat from it on every call, so
     * reassigning it changes the next formatted time.
     */
    public static String timePattern = "yyyy-MM-dd HH:mm:ss";

    public static final String logTag = AlarmBroadcastReceiver.class.getSimpleName();

    public static String getLogTag(){
        return logTag;
    }

    @Override
    @RequiresApi(api = 21)
     public void onReceive(Context context, Intent intent) {
        // A null intent is only logged: no refresh runs and no next alarm is booked from this
        // broadcast.
        if (intent == null) {
            Logger3.info(logTag, "收到消息：intent is null");
            return;
        }
        String message = intent.getStringExtra("NOTIFY_MESSAGE");
        Logger3.info(logTag, "收到消息：" + message);

        VpnSessionManager.autoRefreshPermission(message);

        MainThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Only an IOException uses up an attempt, so init runs at most three times; any
                // other exception ends the loop after one log entry.
                int retry = 3;
                while (retry > 0) {
                    try {
                        SdpManager.getInstance().initClient();
                        // The time is written only on success, so after three failures
                        // startNextAlarm plans from the previously stored time.
                        ConfigReader.putLong(SdpManager.getInstance().getContext(), "idtoken_update_time",  System.currentTimeMillis());
                        break;
                    } catch (IOException e) {
                        retry--;
                        Logger3.error(getLogTag(), "call client init error", e);
                    } catch (Exception e){
                        Logger3.error(getLogTag(), "call client init error", e);
                        break;
                    }
                }
                // Runs after success and after every failure path, so each handled broadcast books
                // another alarm unless the interval is 0 or startNextAlarm hits an exception.
                startNextAlarm();
            }
        });
    }

    public static void startNextAlarm() {
        try {
            // -1 marks a missing value; falling back to now puts the due time one interval ahead,
            // so the overdue branch is not taken.
            long idTokenUpdateTime = ConfigReader.getLong(SdpManager.getInstance().getContext(), "idtoken_update_time", -1L);
            if (idTokenUpdateTime == -1) {
                // 没有IDToken更新时间
                Logger3.warn(logTag, "没有获取到上次IDToken更新时间");
                idTokenUpdateTime = System.currentTimeMillis();
            }
            DateFormat dateFormat = new SimpleDateFormat(timePattern);
            Date date = new Date(idTokenUpdateTime);
            String time = dateFormat.format(date);

            Logger3.debug(logTag, "获取上次IdToken更新时间：" + time);

            // Value is in seconds; -1 when unset, which is then treated like any negative value
            // below.
            long refreshInterval = ConfigReader.getLong(SdpManager.getInstance().getContext(), "refresh_idtoken_interval", -1L);

            Logger3.debug(logTag, "刷新间隔：" + refreshInterval + "秒");

            if (refreshInterval == 0) {
                // 配置为0，不自动刷新
                Logger3.info(logTag, "不进行Token刷新");
                return;
            }
            // Negative intervals become one hour in milliseconds; positive ones are scaled from
            // seconds, e.g. 600 becomes 600000.
            long refreshIdtokenDuration = refreshInterval < 0 ? 3600000L : refreshInterval * 1000L;
            long nextAlarmTime = idTokenUpdateTime + refreshIdtokenDuration;
            // This is checked before the interval rules, so an overdue refresh always fires three
            // minutes from now. A negative interval counts as one hour for this check.
            if (nextAlarmTime < System.currentTimeMillis()) {
                // 已经过了刷新时间，延迟3分钟刷新
                String msgTime = dateFormat.format(new Date());
                // 3 * 60 * 1000 = 180000 ms, the same three-minute floor the short-interval branch
                // uses.
                long nextTime = System.currentTimeMillis() + 3 * 60 * 1000;
                Date nextDate = new Date(nextTime);
                Logger3.info(logTag, "下次触发时间：" + dateFormat.format(nextDate));
                AlarmScheduler.schedule(SdpManager.getInstance().getContext(), nextTime, msgTime);
                return;
            }

            // Example: interval 120 and last update T give a due time of T+120000; if that is
            // still ahead, the alarm is set at T+180000 instead.
            if (refreshInterval > 0 && refreshInterval < 180) {
                // 间隔少于3分钟，按上次更新时间后3分钟刷新
                String msgTime = dateFormat.format(new Date());
                AlarmScheduler.schedule(SdpManager.getInstance().getContext(), idTokenUpdateTime + 180 * 1000, msgTime);
                return;
            }

            // At 180 or more the due time is used as computed, e.g. 600 gives T+600000.
            if (refreshInterval >= 180) {
                String msgTime = dateFormat.format(new Date());
                AlarmScheduler.schedule(SdpManager.getInstance().getContext(), nextAlarmTime, msgTime);
                return;
            }

            // 步长小于0，每1小时刷新一次
            String msgTime = dateFormat.format(new Date());
            // Reached only for negative intervals, because 0 and all positive values returned
            // above.
            AlarmScheduler.schedule(SdpManager.getInstance().getContext(), idTokenUpdateTime + 3600000, msgTime);
        }catch (Exception e){
            // Any exception is only logged, and this call books no alarm.
            Logger3.error(logTag, "startNextAlarm 异常" + e.getMessage(), e);
        }
    }
}
