package com.meltera.idaas.sdp.utils;

import androidx.annotation.NonNull;

/**
 * description 登出逻辑
 */
public enum LogType$LogoutCode implements LogType$BaseCode {

    /**
     * Logout steps in order, SDP-C-201 to SDP-C-203. Every detail string is empty.
     */
    sdk_call_logout("SDP-C-201", "Android", "调用登出指令（SDK）", ""), sdk_logout("SDP-C-202", "Android", "发起钉钉退出，触发登出（SDK）", ""), close_sdp("SDP-C-203", "Android", "关闭SDP通道，停止敲门", "");

    private final String logNumber;
    private final String logMoudle;
    private final String logMessage;
    private final String logDetail;

    LogType$LogoutCode(String logNumber, String logMoudle, String logMessage, String logDetail) {
        this.logNumber = logNumber;
        this.logMoudle = logMoudle;
        this.logMessage = logMessage;
        this.logDetail = logDetail;
    }

    @NonNull
    @Override
    public String toString() {
        // Same column layout as the other log codes: code padded to 12, module to 10, then the
        // message, with no detail.
        return String.format("%-12s %-10s %s", this.logNumber, this.logMoudle, this.logMessage);
    }
}
