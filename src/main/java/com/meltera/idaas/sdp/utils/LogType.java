package com.meltera.idaas.sdp.utils;

import androidx.annotation.NonNull;

/**
 * The SDK's log codes: one enum a flow, all of them BaseCode.
 */
public class LogType {

    /**
     * Common type for the log code enums. Each one supplies its log line through toString.
     */
    public interface BaseCode {
        /**
         * @return log info
         */
        @Override
        String toString();
    }

    /**
     * description 登录逻辑
     */
    public enum LoginCode implements BaseCode {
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
        LoginCode(String logNumber, String logMoudle, String logMessage, String logDetail) {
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

    /**
     * description 登出逻辑
     */
    public enum LogoutCode implements BaseCode {

        /**
         * Logout steps in order, SDP-C-201 to SDP-C-203. Every detail string is empty.
         */
        sdk_call_logout("SDP-C-201", "Android", "调用登出指令（SDK）", ""), sdk_logout("SDP-C-202", "Android", "发起钉钉退出，触发登出（SDK）", ""), close_sdp("SDP-C-203", "Android", "关闭SDP通道，停止敲门", "");

        private final String logNumber;
        private final String logMoudle;
        private final String logMessage;
        private final String logDetail;

        LogoutCode(String logNumber, String logMoudle, String logMessage, String logDetail) {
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

    /**
     * description 开启/关闭VPN的SDK调用逻辑
     */
    public enum OpenCloseVPN implements BaseCode {
        /**
         * Entry points for manually closing and opening the VPN, in the SDP-C-5xx range.
         */
        refresh_user("SDP-C-501", "Android", "手动关闭SDP通道，停止敲门", "手动关闭/开启VPN的SDK入口"), star_vpn("SDP-C-502", "Android", "手动开启SDP通道，开始敲门", "手动开启VPN和定时刷新权限接口"), get_oidc_token("SDP-C-503", "Android", "调用权限", ""), re_open_vpn("SDP-C-503", "Android", "重新拉起VPN，开始敲门", "");
        private final String logNumber;
        private final String logMoudle;
        private final String logMessage;
        private final String logDetail;

        OpenCloseVPN(String logNumber, String logMoudle, String logMessage, String logDetail) {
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

    /**
     * description 刷新权限逻辑
     */
    public enum PermissionRefresh implements BaseCode {

        /**
         * Permission refresh triggers, either manual or timed, plus fetching the token that carries
         * the route table.
         */
        refresh_user("SDP-C-401", "Android", "用户手动刷新权限", "手动刷新权限的入口"), refresh_auto("SDP-C-402", "Android", "定时自动刷新权限", "定时触发的刷新权限"), get_oidc_token("SDP-C-403", "Android", "获取用户权限", "获取用户令牌（包含可访问应用路由表）");
        private final String logNumber;
        private final String logMoudle;
        private final String logMessage;
        private final String logDetail;

        PermissionRefresh(String logNumber, String logMoudle, String logMessage, String logDetail) {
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

    /**
     * description 交换应用令牌逻辑
     */
    public enum ProxyAppCode implements BaseCode {
        /**
         * Single step, SDP-C-301, for exchanging an app token. Its detail is empty.
         */
        sdk_call_logout("SDP-C-301", "Android", "交换应用令牌", "");

        private final String logNumber;
        private final String logMoudle;
        private final String logMessage;
        private final String logDetail;

        ProxyAppCode(String logNumber, String logMoudle, String logMessage, String logDetail) {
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
}
