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
import com.tencent.smtt.sdk.c;

import unnamed.LayoutIds4;
import unnamed.ViewIds3;

public class Web6088Activity extends BaseActivity {
    private WebView webView;
    private String address;
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    public void beforeSetContent() {
        super.beforeSetContent();
        address = getIntent().getStringExtra("ip6088");
    }

    @Override
    public void onDestroy() {
        if (null != webView) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.K();
            webView.getSettings().j(false);
            webView.q();
            webView.r();
            webView.removeAllViews();
            webView.u();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds4.track_activity_web6088;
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
        syncCookie(url);
        webView.G(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.l(true);
        webSettings.f(true);
        webSettings.a(true);
        webSettings.k(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.m(true);
        webSettings.b(true);
        webSettings.h(true);
        webSettings.g(-1);
        webSettings.j(true);
        webSettings.d(false);
        webSettings.e(false);
        webSettings.i(true);
        webSettings.c(Long.MAX_VALUE);
        IX5WebViewExtension ix5WebViewExtension = webView.getX5WebViewExtension();
        if (ix5WebViewExtension != null) {
            ix5WebViewExtension.setScrollBarFadingEnabled(false);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void d(WebView webView, String s) {
                super.d(webView, s);
            }

            @Override
            public void f(WebView webView, String s) {
                super.f(webView, s);
            }

            @Override
            public void g(WebView webView, String s, Bitmap bitmap) {
                super.g(webView, s, bitmap);
            }

            @Override
            public boolean x(WebView view, String s) {
                LogUtils.e("request==" + s);
                return false;
            }

            @Override
            public boolean w(WebView webView, WebResourceRequest webResourceRequest) {
                return super.w(webView, webResourceRequest);
            }
        });
        webView.setWebChromeClient(new c() {

            @Override
            public boolean z(WebView webView, ValueCallback<Uri[]> valueCallback, c.a_2 fileChooserParams) {
                filePathCallback = valueCallback;
                return true;
            }

            @Override
            public void r(WebView webView, int i) {
            }

            @Override
            public void u(WebView webView, String s) {
                super.u(webView, s);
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

    public void syncCookie(String url) {
        CookieManager cookieManager = CookieManager.d();
        cookieManager.f(null);
        cookieManager.c();
        cookieManager.g(true);
        cookieManager.h(url, "login=1; username=admin; loginName=admin; loginPassword=YOUR_PASSWORD_HASH");
    }
}
