/*
 * Stand-in for the host app's light-app runtime base (com.alibaba.dingtalk.runtimebase), which is
 * not rebuilt: opens a page in the host's common web view (its "url" argument); the store of the
 * user's mini apps for the conversation list's pull-down, kept in the local pull cache (PullLocalHelper);
 * a page container (a float window's) over the platform's web view; the location browser, as the
 * platform's map.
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

    /**
     * Opens the host's location browser on a place ("location_latitude", "location_longitude",
     * "location_text"): here the platform's map, by a geo: address, with the arguments as extras.
     */
    public void navToLocationBrowserPage(android.app.Activity activity, Bundle args) {
        double latitude = args.getDouble("location_latitude");
        double longitude = args.getDouble("location_longitude");
        String position = latitude + "," + longitude;
        String label = args.getString("location_text");
        Uri uri = Uri.parse("geo:" + position + "?q=" + Uri.encode(position + (label == null ? "" : "(" + label + ")")));
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri).putExtras(args));
    }

    /** A page container over the platform's web view. */
    public com.alibaba.lightapp.runtime.IRuntimeEntry createRuntimeEntry(android.app.Activity activity) {
        final android.webkit.WebView webView = new android.webkit.WebView(activity);
        return new com.alibaba.lightapp.runtime.IRuntimeEntry() {
            @Override
            public android.view.View getView() {
                return webView;
            }

            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void handleCreate() {
            }

            @Override
            public void handleResume() {
                webView.onResume();
            }

            @Override
            public void handlePause() {
                webView.onPause();
            }

            @Override
            public void handleDestroy() {
                webView.destroy();
            }
        };
    }

    private com.alibaba.lightapp.runtime.pull.IMiniProgramProvider miniProgramProvider;

    public synchronized com.alibaba.lightapp.runtime.pull.IMiniProgramProvider getMiniProgramProviderInstance() {
        if (miniProgramProvider == null) {
            unnamed.PullLocalHelper local = new unnamed.PullLocalHelper();
            // The answer comes back on the main thread, where the menu shows it.
            android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
            miniProgramProvider = (apps, dataType, callback) -> local.writeAll(apps, dataType,
                    new com.alibaba.lightapp.runtime.pull.IMiniProgramProvider.OnActionCallback<Void>() {
                        public void onSuccess(Void result) {
                            main.post(() -> callback.onSuccess(result));
                        }

                        public void onError(String errorCode, String errorMsg) {
                            main.post(() -> callback.onError(errorCode, errorMsg));
                        }
                    });
        }
        return miniProgramProvider;
    }
}
