/*
 * Hosts an X5 web page showing the diagnosis report for the record id in the intent, picking the
 * host by comparing the app's API base URL with the test server. When the page opens a file input,
 * its callback is stored and a popup offers camera or gallery; the chosen image's Uri comes back
 * through onActivityResult and onFileChosen. The shouldClearCallback flag links these steps:
 * choosing an option clears it so the popup's dismissal does not cancel the pending callback, and
 * cancellations answer with null so the page can open another chooser. onDestroy detaches and
 * tears down the web view.
 */
package com.solmetix.track.ui.record.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.http.util.HttpUtil;
import com.solmetix.track.widget.Pop_AddImg;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import unnamed.LayoutIds;
import unnamed.PhotoUriProvider;
import unnamed.ViewIds3;

public class TrackRecordDetailWebActivity extends BaseActivity {

    public WebView webView;
    /**
     * Pending chooser callback from the page; set in onShowFileChooser and set to null after each
     * answer so it is answered at most once.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Created on the first chooser request and reused afterwards.
     */
    public Pop_AddImg addImgPopup;

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_recod_detail_web;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        initWebView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    @SuppressLint("SetJavaScriptEnabled")
    public final void initWebView() {
        webView = findViewById(ViewIds3.x5_webview);
        String recordId = getIntent().getStringExtra("id");
        String url = "";
        // Only an exact match with the test base URL picks the test host; any other base URL, even
        // the same one with a trailing slash, loads the production host.
        if (HttpUtil.getBaseUrl().equals("https://iot-test.platform.example")) {
            url = "https://iot-test-push.platform.example/diagnosis/intelligence?id=" + recordId;
        } else {
            url = "https://iot-push.platform.example/diagnosis/intelligence?id=" + recordId;
        }
        LogUtils.e("url==" + url);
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
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        IX5WebViewExtension x5WebViewExtension = webView.getX5WebViewExtension();
        // The extension may be null; the scrollbar setting applies only when it exists.
        if (x5WebViewExtension != null) {
            x5WebViewExtension.setScrollBarFadingEnabled(false);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                LogUtils.e("request==" + webResourceRequest.getUrl());

                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                LogUtils.e("request==" + s);
                // Returning false lets the web view load the URL itself rather than handing it to
                // another app.
                return false;
            }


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
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }


            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                filePathCallback = valueCallback;
                showImagePopup();
                // Returning true tells the web view the chooser is handled here and the callback
                // will be answered later.
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissionsCallback geolocationPermissionsCallback) {
                super.onGeolocationPermissionsShowPrompt(s, geolocationPermissionsCallback);
            }
        });
    }

    // Cleared when the popup is dismissed without picking camera or gallery
    public boolean shouldClearCallback = true;

    /**
     * Answers with null, which the page treats as a cancelled pick, then drops the reference so a
     * second call does nothing.
     */
    public final void clearFilePathCallback() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    public void onFileChosen(@Nullable Uri uri) {
        LogUtils.e("上传的uri" + uri);
        // With no pending callback, e.g. after a dismissal already cancelled it, the Uri is
        // dropped and only a toast is shown.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(new Uri[]{uri});
            filePathCallback = null;
        } else {
            showToast("未获取到数据");
        }
    }

    public void showImagePopup() {
        if (addImgPopup == null) {
            addImgPopup = new Pop_AddImg(currentActivity);
            addImgPopup.setListener(new Pop_AddImg.AddImgListener() {
                @Override
                public void openCamera() {
                    // Cleared before the camera flow starts so a later dismissal of the popup
                    // leaves the callback pending for the capture result.
                    shouldClearCallback = false;
                    requestCameraPermission();
                }

                @Override
                public void openMedia() {
                    shouldClearCallback = false;
                    startGalleryPick();
                }
            });

        }
        // A second request while the popup is open closes it instead, which through the listener
        // below cancels the callback unless an option was chosen.
        if (addImgPopup.isShowing()) {
            addImgPopup.dismiss();
        } else {
            View bar = currentActivity.toolBar;
            addImgPopup.showUpContainsViewNoScale(bar);
        }
        // Registered again on every call; the listener reads the flag when the dismissal happens,
        // not now.
        addImgPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.e("needClear==" + shouldClearCallback);
                if (shouldClearCallback) {
                    clearFilePathCallback();
                }
            }
        });
    }

    /**
     * The capture result comes back as request code 5001. A denial shows a toast and cancels the
     * pending chooser callback.
     */
    public void requestCameraPermission() {
        PermissionUtils permission = PermissionUtils.permission(Manifest.permission_group.CAMERA);

        permission.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                // The capture result arrives in onActivityResult under 5001, where the image Uri
                // is read from PhotoUriProvider.cameraUri.
                PhotoUriProvider.openCamera(currentActivity);
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort("权限被拒绝");
                // The callback is cancelled at once and the flag restored, so the next popup
                // dismissal cancels again.
                clearFilePathCallback();
                shouldClearCallback = true;
            }
        });
        permission.request();
    }


    public Uri pendingUri = null;

    //打开文件选择
    public final void startGalleryPick() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        currentActivity.startActivityForResult(intent, 2);
    }

    // Request code 2 is the gallery pick, 5001 the camera capture
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, such as backing out of the camera or gallery, cancels the pending
        // callback whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                if (resultCode == Activity.RESULT_OK && data.getData() != null) {
                    Uri uri = data.getData();
                    LogUtils.e("--uri--" + uri);

                    if (uri != null) {
                        onFileChosen(uri);
                    } else {
                        showToast("获取数据为空");
                    }
                } else {
                    clearFilePathCallback();
                }
            } else if (requestCode == 5001 && resultCode == RESULT_OK) {
                // The captured image Uri is read from the provider's static field, not from the
                // returned intent.
                Uri uriFromCamera = PhotoUriProvider.cameraUri;
                LogUtils.e("--uriFromCamera--" + uriFromCamera);
                if (uriFromCamera != null) {
                    onFileChosen(uriFromCamera);
                } else {
                    showToast("获取数据为空");
                    clearFilePathCallback();
                }
            }
        } else {
            clearFilePathCallback();
        }
        // Restored after every result, including unrecognised request codes, so the next popup
        // dismissal cancels an unanswered callback again.
        shouldClearCallback = true;
    }


    @Override
    public void onDestroy() {
        if (webView != null) {
            ViewParent parent = webView.getParent();
            // Detaching first keeps the destroyed view out of the layout; loading is then stopped
            // and JavaScript, history and child views cleared before destroy releases it.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

}
