package com.meltera.idaas.sdp.utils;

import androidx.annotation.NonNull;

/**
 * description 开启/关闭VPN的SDK调用逻辑
 */
public enum LogType$OpenCloseVPN implements LogType$BaseCode {
    /**
     * Entry points for manually closing and opening the VPN, in the SDP-C-5xx range.
     */
    refresh_user("SDP-C-501", "Android", "手动关闭SDP通道，停止敲门", "手动关闭/开启VPN的SDK入口"), star_vpn("SDP-C-502", "Android", "手动开启SDP通道，开始敲门", "手动开启VPN和定时刷新权限接口"), get_oidc_token("SDP-C-503", "Android", "调用权限", ""), re_open_vpn("SDP-C-503", "Android", "重新拉起VPN，开始敲门", "");
    private final String logNumber;
    private final String logMoudle;
    private final String logMessage;
    private final String logDetail;

    LogType$OpenCloseVPN(String logNumber, String logMoudle, String logMessage, String logDetail) {
        this.logNumber = logNumber;
        this.logMoudle = logMoudle;
        this.logMessage = logMessage;
        this.logDetail = logDetail;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints the code, module and message in padded columns. The detail text is left out of
        // the line.
        return String.format("%-12s %-10s %s", this.logNumber, this.logMoudle, this.logMessage);
    }
}
