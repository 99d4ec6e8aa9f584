package com.meltera.idaas.sdp.utils;

import androidx.annotation.NonNull;

/**
 * description 刷新权限逻辑
 */
public enum LogType$PermissionRefresh implements LogType$BaseCode {

    /**
     * Permission refresh triggers, either manual or timed, plus fetching the token that carries
     * the route table.
     */
    refresh_user("SDP-C-401", "Android", "用户手动刷新权限", "手动刷新权限的入口"), refresh_auto("SDP-C-402", "Android", "定时自动刷新权限", "定时触发的刷新权限"), get_oidc_token("SDP-C-403", "Android", "获取用户权限", "获取用户令牌（包含可访问应用路由表）");
    private final String logNumber;
    private final String logMoudle;
    private final String logMessage;
    private final String logDetail;

    LogType$PermissionRefresh(String logNumber, String logMoudle, String logMessage, String logDetail) {
        this.logNumber = logNumber;
        this.logMoudle = logMoudle;
        this.logMessage = logMessage;
        this.logDetail = logDetail;
    }

    @NonNull
    @Override
    public String toString() {
        // Fixed-width columns: code padded to 12, module to 10, then the message.
        return String.format("%-12s %-10s %s", this.logNumber, this.logMoudle, this.logMessage);
    }
}
