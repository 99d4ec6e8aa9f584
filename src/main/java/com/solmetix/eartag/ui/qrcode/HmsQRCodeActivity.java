/*
 * Shows a camera scan preview inside the layout's container and returns the decoded text to the
 * activity that started it. launchScan asks for camera and storage permission and, once both are
 * granted, starts this screen for a result with an integer "type" extra. initArguments builds a
 * RemoteView limited to a centred square, wires its light and result callbacks, and adds it to the
 * container. The lifecycle overrides then forward each event to that view. The first non-empty
 * result goes to handleScanResult, which trims it by type, sets it as the result and closes the
 * screen.
 */
package com.solmetix.eartag.ui.qrcode;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.common.util.MPermissionUtils;

import unnamed.DrawableResources3;
import unnamed.LayoutIds;
import unnamed.ViewIds2;

/**
 * 通用扫码界面
 */
public class HmsQRCodeActivity extends BaseActivity {

    public FrameLayout previewContainer;

    public RemoteView remoteView;

    public ImageView flashlightButton;

    public int screenWidth;

    public int screenHeight;
    /**
     * 识别框大小，单位:dp
     */
    public final int frameSize = 240;

    /**
     * Index 0 is shown after the light goes from off to on, and index 1 after it goes from on to
     * off; see onClick.
     */
    public int[] flashlightIcons = {DrawableResources3.flashlight_on, DrawableResources3.flashlight_off};

    @Override
    public int getLayoutId() {
        return LayoutIds.eartag_activity_defined;
    }

    /**
     * 启动扫码
     *
     * @param activity
     * @param type        耳标扫码类型
     * @param requestCode
     */
    public static void launchScan(final AppCompatActivity activity, int type, int requestCode) {
        //检查是否有相机权限和存储权限
        PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    // Runs only after both permissions are granted. The type is read back in
                    // handleScanResult, where a missing value counts as 0.
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(activity, HmsQRCodeActivity.class);
                        intent.putExtra("type", type);
                        // The caller receives the scanned text under "scanResult" in
                        // onActivityResult with this requestCode.
                        activity.startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onDenied() {
                        // On denial no screen is started, so the caller gets no result for
                        // requestCode.
                        ToastUtils.showShort("权限被拒绝");
                        MPermissionUtils.handlePermissionDenied(activity);
                    }
                })
                .request();
    }

    @Override
    public void initView2() {

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * 处理扫码结果
     *
     * @param obj
     */
    public final void handleScanResult(HmsScan[] obj) {
        // Callers pass a non-empty array whose first entry has a non-empty value, as the onResult
        // check ensures. Only that first entry is used.
        String scanResult = obj[0].getOriginalValue();
        // The result is written into the launching intent itself, so the returned data also still
        // carries the "type" extra.
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 0);
        if (type == 1) {
            if (scanResult.contains("DeviceID")) {
                // For type 1 the text is kept from index 10 up to, but not including, "] EthMAC".
                // An endIndex below 10, including -1 when the marker is absent, is rejected rather
                // than passed to substring.
                int endIndex = scanResult.indexOf("] EthMAC");
                if (endIndex >= 10) {
                    scanResult = scanResult.substring(10, endIndex);
                    intent.putExtra("scanResult", scanResult);
                    setResult(RESULT_OK, intent);
                } else {
                    ToastUtils.showShort("不符合约定规范的二维码");
                }
            } else {
                ToastUtils.showShort("不符合约定规范的二维码");
            }
        } else if (type == 2) {
            // Type 2 keeps only the text before the first colon, e.g. "A12:7" becomes "A12". Text
            // without a colon is returned unchanged.
            if (scanResult.contains(":")) {
                scanResult = scanResult.split(":")[0];
                intent.putExtra("scanResult", scanResult);
                setResult(RESULT_OK, intent);
            } else {
                intent.putExtra("scanResult", scanResult);
                setResult(RESULT_OK, intent);
            }
        } else {
            // Any other type, including the default 0, returns the raw text.
            intent.putExtra("scanResult", scanResult);
            setResult(RESULT_OK, intent);
        }
        // Reached on every branch, so a rejected type 1 code also closes the screen, with no
        // result set by this method.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // remoteView is built in initArguments. Each lifecycle override calls super first, then
        // forwards the same event to the preview; a null remoteView would throw here.
        remoteView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        remoteView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        remoteView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        remoteView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        remoteView.onStop();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        updateToolbarTitle("二维码扫描");

        previewContainer = findViewById(ViewIds2.rim);

        float density = getResources().getDisplayMetrics().density;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        int scanFrameSize = (int) (frameSize * density);

        // The box is a square centred on the screen. Example: density 3 on a 1080×2340 screen
        // gives scanFrameSize 720 and a box from (180, 810) to (900, 1530).
        Rect rect = new Rect();
        rect.left = screenWidth / 2 - scanFrameSize / 2;
        rect.right = screenWidth / 2 + scanFrameSize / 2;
        rect.top = screenHeight / 2 - scanFrameSize / 2;
        rect.bottom = screenHeight / 2 + scanFrameSize / 2;

        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
        flashlightButton = findViewById(ViewIds2.flush_btn);
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {

            @Override
            public void onVisibleChanged(boolean visible) {
                // The button is only ever shown here; a false value leaves its visibility
                // unchanged.
                if (visible) {
                    flashlightButton.setVisibility(View.VISIBLE);
                }
            }
        });
        remoteView.setOnResultCallback(new OnResultCallback() {

            @Override
            public void onResult(HmsScan[] result) {
                // Null, empty or textless results are ignored, and nothing is returned to the
                // caller for them.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    handleScanResult(result);
                }
            }
        });
        // The preview gets the same saved state the activity received, before it is added to the
        // container.
        remoteView.onCreate(savedInstanceState);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The preview fills the container.
        previewContainer.addView(remoteView, params);

        bindFlashlightClick();
    }

    /**
     * 绑定闪光灯点击事件
     */
    public final void bindFlashlightClick() {
        flashlightButton.setOnClickListener(HmsQRCodeActivity.this::onClick);
    }

    private void onClick(View view) {
        // getLightStatus is read before the switch, so the icon set is the one for the new state:
        // on becomes off and shows index 1, off becomes on and shows index 0.
        if (remoteView.getLightStatus()) {
            remoteView.switchLight();
            flashlightButton.setImageResource(flashlightIcons[1]);
        } else {
            remoteView.switchLight();
            flashlightButton.setImageResource(flashlightIcons[0]);
        }
    }
}
