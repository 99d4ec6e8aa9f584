package com.meltera.idaas.sdp.utils;

import androidx.annotation.NonNull;

/**
 * description 交换应用令牌逻辑
 */
public enum LogType$ProxyAppCode implements LogType$BaseCode {
    /**
     * Single step, SDP-C-301, for exchanging an app token. Its detail is empty.
     */
    sdk_call_logout("SDP-C-301", "Android", "交换应用令牌", "");

    private final String logNumber;
    private final String logMoudle;
    private final String logMessage;
    private final String logDetail;

    LogType$ProxyAppCode(String logNumber, String logMoudle, String logMessage, String logDetail) {
        this.logNumber = logNumber;
        this.logMoudle = logMoudle;
        this.logMessage = logMessage;
        this.logDetail = logDetail;
    }

    @NonNull
    @Override
    public String toString() {
        // The detail is never printed, so leaving it empty does not change the log line.
        return String.format("%-12s %-10s %s", this.logNumber, this.logMoudle, this.logMessage);
    }
}
