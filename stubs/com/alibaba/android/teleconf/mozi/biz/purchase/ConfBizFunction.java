/*
 * Stand-in for the host app's conference purchase module (teleconf), which is not rebuilt: the
 * paid conference functions, each with the sales channel its upgrade is counted under.
 */
package com.alibaba.android.teleconf.mozi.biz.purchase;

public enum ConfBizFunction {
    ConfLive("conf_live");

    private final String channel;

    ConfBizFunction(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
