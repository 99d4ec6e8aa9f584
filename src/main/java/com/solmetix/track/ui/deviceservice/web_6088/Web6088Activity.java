package com.solmetix.track.ui.deviceservice.web_6088;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.sdk.WebChromeClient;

import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class Web6088Activity extends BaseActivity {
    private WebView webView;
    /**
     * Expected as "host:port", as built by Enter6088Activity.
     */
    private String address;
    /**
     * Holds the callback from the most recent file chooser request.
     */
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        address = getIntent().getStringExtra("ip6088");
    }

    @Override
    public void onDestroy() {
        // Null when initWebView never ran, so the teardown is skipped.
        if (null != webView) {
            // The view is removed from its parent first so it is detached before it is destroyed.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            // Stopping loads and turning JavaScript off before destroy halts page activity while
            // the view is torn down.
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        // Called last so the base class cleanup runs after the WebView is released.
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_web6088;
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        updateToolbarTitle("6088");
        initWebView();
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView = findViewById(ViewIds3.x5_webview);
        String url = "http://"+address;
        // The cookie is set before loadUrl so the first request for the URL can carry it.
        syncCookie(url);
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setGeolocationEnabled(true);
        // Long.MAX_VALUE removes any practical cap on the app cache size.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        IX5WebViewExtension ix5WebViewExtension = webView.getX5WebViewExtension();
        // The X5 extension can be absent, so the scrollbar tweak runs only when it is returned.
        if (ix5WebViewExtension != null) {
            ix5WebViewExtension.setScrollBarFadingEnabled(false);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                LogUtils.e("request==" + s);
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the app handles the chooser. The stored
                // callback is the one that would receive the chosen file URIs.
                filePathCallback = valueCallback;
                return true;
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }
        });
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Clears every cookie in the shared CookieManager with no completion callback, flushes,
     * enables cookie acceptance and then sets one fixed login cookie string for the given URL.
     * Because of the clear step, each call also drops cookies for all other sites.
     */
    public void syncCookie(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, "login=1; username=admin; loginName=admin; loginPassword=YOUR_PASSWORD_HASH");
    }
}
