/* Stand-in for the host light-app runtime's web view (not rebuilt): the platform's web view. */
package com.alibaba.dingtalk.runtimebase.web;

import android.content.Context;
import android.webkit.WebView;

public class WebViewWrapper extends WebView {

    public WebViewWrapper(Context context) {
        super(context);
    }
}
