/*
 * Stand-in for a class of the host app's share module (obfuscated name c, com.alibaba.dingtalk.share),
 * which is not rebuilt: g() tells whether the host forces WeChat sharing on (setting
 * host.share.wechatForced; off unless given).
 */
package com.alibaba.dingtalk.share.share;

import hoststandin.HostSettings;

public final class c {
    private c() {
    }

    public static boolean g() {
        return Boolean.parseBoolean(HostSettings.get("share.wechatForced"));
    }
}
