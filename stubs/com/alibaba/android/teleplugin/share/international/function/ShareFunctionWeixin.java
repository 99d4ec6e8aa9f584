/*
 * Stand-in for the host app's WeChat share target (teleplugin.share.international.function); the
 * WeChat SDK is not served and WeChat is not rebuilt: the share is a SEND intent addressed to the
 * WeChat app.
 */
package com.alibaba.android.teleplugin.share.international.function;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.teleconf.mozi.dialog.ShareConfSelectDialogV3;

public class ShareFunctionWeixin implements ShareConfSelectDialogV3.ShareFunction {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Activity activity;

    public ShareFunctionWeixin(Activity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "weixin";
    }

    @Override
    public void share(String title, String url) {
        activity.startActivity(new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, url));
    }
}
