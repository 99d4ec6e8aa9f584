package com.meltera.idaas.sdp.utils;

import androidx.annotation.NonNull;

/**
 * description 登录逻辑
 */
public enum LogType$LoginCode implements LogType$BaseCode {
    /**
     * Login steps in flow order, numbered SDP-C-101 through SDP-C-110.
     */
    sdk_call_param("SDP-C-101", "Android", "客户端启动处理（SDK）", "SDPLoginDingTalk被钉钉调用，传入初始化参数"), sdk_call_check("SDP-C-101.1", "Android", "客户端启动处理（SDK）", "检查SDP进程是否存在（MAC端兼容性处理）"), get_init_params("SDP-C-101.2", "Android", "客户端启动处理（SDK）", "获取本地缓存的激活参数"), save_init_params("SDP-C-101.3", "Android", "客户端启动处理（SDK）", "存储本地缓存激活参数"),

    knock_init("SDP-C-103", "Android", "开始敲门", "开始敲门"), client_init("SDP-C-104", "Android", "获取初始化参数", "获取初始化参数"), device_register("SDP-C-105", "Android", "设备注册", "【初次登录】注册端秘钥"), user_auth("SDP-C-106", "Android", "用户认证（SDK）", "用户认证以及获取用户令牌"), knock_user("SDP-C-108", "Android", "客户端更新敲门信息", "携带用户信息进行后续敲门"), check_dns_service("SDP-C-109.1", "Android", "流量与DNS劫持服务启动", "检查DNS驱动是否已经启动，要等待到启动完成"), start_vpn_progress("SDP-C-109.2", "Android", "拉起VPN进程", "拉起VPN进程"), sdk_callback("SDP-C-110", "Android", "返回结果给钉钉主进程", "返回结果给钉钉主进程");

    private final String logNumber;
    private final String logMoudle;
    private final String logMessage;
    private final String logDetail;

    /**
     * Arguments are the code, the platform module, a short message and a longer detail.
     */
    LogType$LoginCode(String logNumber, String logMoudle, String logMessage, String logDetail) {
        this.logNumber = logNumber;
        this.logMoudle = logMoudle;
        this.logMessage = logMessage;
        this.logDetail = logDetail;
    }

    @NonNull
    @Override
    public String toString() {
        // Pads the code to 12 and the module to 10 so columns line up. For example, "SDP-C-101"
        // gets 3 trailing spaces, "Android" gets 3, and the detail is not printed. Longer values
        // are not cut.
        return String.format("%-12s %-10s %s", this.logNumber, this.logMoudle, this.logMessage);
    }
}
