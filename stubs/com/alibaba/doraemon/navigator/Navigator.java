/*
 * Stand-in for the host app's doraemon navigator (com.alibaba.doraemon.navigator), which no
 * registry serves: opens a page by URL. The host's pages are not rebuilt: a URL opens as a VIEW
 * intent, changed by the rewriter.
 */
package com.alibaba.doraemon.navigator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Navigator {
    private Context from;

    public Navigator from(Context context) {
        Navigator navigator = new Navigator();
        navigator.from = context;
        return navigator;
    }

    public void to(String url) {
        to(url, null);
    }

    public void to(String url, IntentRewriter rewriter) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (rewriter != null) {
            intent = rewriter.onIntentRewrite(intent);
        }
        from.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
