/*
 * Stand-in for the UC web view (com.uc.webview.export), which no registry serves: the platform's
 * web view.
 */
package com.uc.webview.export;

import android.content.Context;

public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }
}
