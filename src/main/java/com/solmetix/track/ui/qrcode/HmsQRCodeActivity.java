/*
 * Runs a camera scanner through an HMS Scan Kit RemoteView that is limited to a centered square,
 * and returns the first decoded value to the caller. start asks for camera and storage permissions
 * and then launches this screen for a result with a "type" extra. handleScanResult uses that type
 * to trim the raw value and returns it under "scanResult". initArguments builds the RemoteView,
 * adds it to the container and wires the result, light-visibility and flash callbacks. The
 * lifecycle overrides then forward to the RemoteView, so it must exist before onStart.
 */
package com.solmetix.track.ui.qrcode;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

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

import unnamed.DrawableResources4;
import unnamed.LayoutIds;
import unnamed.ViewIds3;

public class HmsQRCodeActivity extends BaseActivity {

    /**
     * The scan square's side length is given in dp and converted to pixels with the screen density
     * in initArguments.
     */
    public final int scanSize = 240;
    public RemoteView remoteView;
    public int screenWidth, screenHeight;
    /**
     * Index 0 is the "on" icon and index 1 is the "off" icon. The flash toggle picks one from the
     * light state read before switching.
     */
    public final int[] flashlightIcons = new int[]{DrawableResources4.flashlight_on, DrawableResources4.flashlight_off};
    public ImageView flushButton;
    public FrameLayout container;

    /**
     * @param type 1: 截取 DeviceID 段, 2: 取冒号前的部分, 其他: 原样返回
     */
    public static void start(final AppCompatActivity activity, final int type, final int requestCode) {
        // The screen is launched only if both permission groups are granted. The scan result then
        // arrives in the caller's onActivityResult under requestCode. If permission is denied, the
        // caller gets a toast and the shared denial handler.
        PermissionUtils.permission(PermissionConstants.CAMERA, PermissionConstants.STORAGE)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(activity, HmsQRCodeActivity.class);
                        intent.putExtra("type", type);
                        activity.startActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort("权限被拒绝");
                        MPermissionUtils.onPermissionDenied(activity);
                    }
                }).request();
    }

    /**
     * This method needs hmsScans[0] to be non-null with a non-empty value, which the result
     * callback checks. Results are written onto the launching intent, so the returned intent also
     * carries "type".
     */
    public final void handleScanResult(HmsScan[] hmsScans) {
        String perMac = hmsScans[0].getOriginalValue();
        Intent intent = getIntent();
        int intExtra = intent.getIntExtra("type", 0);
        if (intExtra == 1) {//摄像头扫描
            // For example, if "] EthMAC" starts at index 22 and "DeviceID" appears anywhere, the
            // result is the 12 characters at indexes 10 to 21. A marker before index 10 or a
            // missing marker (index -1) fails the check.
            int end = perMac.indexOf("] EthMAC");
            if (perMac.contains("DeviceID") && end >= 10) {
                String mac = perMac.substring(10, end);
                intent.putExtra("scanResult", mac);
                HmsQRCodeActivity.this.setResult(RESULT_OK, intent);
            } else {
                ToastUtils.showShort("不符合约定规范的二维码");
            }
        } else if (intExtra == 2) {//摄像头扫描
            if (perMac.contains(":")) {
                // For example, "AB:CD:EF" returns "AB", while a value that starts with ":" returns
                // an empty string.
                String mac = perMac.split(":")[0];
                intent.putExtra("scanResult", mac);
                HmsQRCodeActivity.this.setResult(RESULT_OK, intent);
            } else {
                intent.putExtra("scanResult", perMac);
                HmsQRCodeActivity.this.setResult(RESULT_OK, intent);
            }
        } else {//摄像头扫描
            intent.putExtra("scanResult", perMac);
            HmsQRCodeActivity.this.setResult(RESULT_OK, intent);
        }
        // Every branch ends the screen, so one accepted scan closes the scanner even when the
        // format is rejected.
        finish();
    }


    /**
     * Each lifecycle override calls super and then the same RemoteView method, which keeps the
     * scanner's camera in step with the activity. remoteView is null until initArguments has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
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
    public void initArguments(@Nullable Bundle savedInstanceState) {
        updateToolbarTitle("二维码扫描");
        container = findViewById(ViewIds3.rim);
        // 1. 获取屏幕密度
        float density = getResources().getDisplayMetrics().density;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        Rect rect = new Rect();
        // The cast applies to the product before integer halving. For example, with density 3.0 on
        // a 1080x2340 screen, the side is 720 px and the box is left 180, right 900, top 810 and
        // bottom 1530.
        rect.left = screenWidth / 2 - (int) (density * scanSize) / 2;
        rect.right = screenWidth / 2 + (int) (density * scanSize) / 2;
        rect.top = screenHeight / 2 - (int) (density * scanSize) / 2;
        rect.bottom = screenHeight / 2 + (int) (density * scanSize) / 2;

        // 2. 定义RemoteView
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build();
        flushButton = findViewById(ViewIds3.flush_btn);
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {

            @Override
            public void onVisibleChanged(boolean visible) {
                // The flash button is only ever made visible here. A later false value does not
                // hide it again.
                if (visible) {
                    flushButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // 3. 设置结果回调
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                //判断是否是空
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    // Only result[0] is used, and any further codes decoded in the same frame are
                    // ignored.
                    handleScanResult(result);
                }

            }
        });

        // 4. 开启RemoteView
        remoteView.onCreate(savedInstanceState);

        // 设置布局参数
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The scanner fills the whole container, and the bounding box only limits where codes are
        // recognized.
        container.addView(remoteView, params);

        // This call comes after flushButton has been found above, because the toggle attaches its
        // listener to that view.
        setupFlashToggle();
    }

    public final void setupFlashToggle() {
        flushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A true light status means the flash is on, so it is switched off and the "off"
                // icon is shown. Otherwise the flash is switched on and the "on" icon is shown.
                if (remoteView.getLightStatus()) {
                    remoteView.switchLight();
                    flushButton.setImageResource(flashlightIcons[1]);
                } else {
                    remoteView.switchLight();
                    flushButton.setImageResource(flashlightIcons[0]);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initView2() {
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.track_activity_defined;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }
}
