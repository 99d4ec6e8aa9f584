/*
 * Stand-in for the host app's base library (dingtalkbase.notification), which is not rebuilt: the
 * host's notification channels.
 */
package com.alibaba.android.dingtalkbase.notification;

public enum DtChannel {
    Message("dt_message", "消息"),
    Mute("dt_mute", "静默通知");

    public final String id;
    public final String title;

    DtChannel(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
