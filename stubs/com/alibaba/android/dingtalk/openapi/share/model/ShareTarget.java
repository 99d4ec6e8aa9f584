/*
 * Stand-in for the host app's open API (share model), which is not rebuilt: where a share goes.
 */
package com.alibaba.android.dingtalk.openapi.share.model;

public enum ShareTarget {
    Wechat, QQ, Weibo, Alipay
}
