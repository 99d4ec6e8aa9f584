/*
 * Stand-in for the host app's light-app runtime base (com.alibaba.dingtalk.runtimebase), which is
 * not rebuilt: opens a page in the host's common web view (its "url" argument).
 */
package com.alibaba.dingtalk.runtimebase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class LightAppRuntimeReverseInterface {

    public static final String ACTION_COMMON_WEB_VIEW = "com.alibaba.lightapp.runtime.action.COMMON_WEB_VIEW";

    private static final LightAppRuntimeReverseInterface INSTANCE = new LightAppRuntimeReverseInterface();

    public static LightAppRuntimeReverseInterface getInterfaceImpl() {
        return INSTANCE;
    }

    public void navToCommonWebView(Context context, Bundle args) {
        if (context == null || args == null) {
            return;
        }
        String url = args.getString("url");
        Intent intent = new Intent(ACTION_COMMON_WEB_VIEW).putExtras(args);
        if (url != null) {
            intent.setData(Uri.parse(url));
        }
        context.startActivity(intent);
    }
}
