/*
 * Runtime-permission screen without a VPN step: it requests whichever of its four permissions are
 * missing and reports to the static vpnCallback, which the caller must assign before launch.
 * onCreate publishes the live instance, styles the status bar, installs a permissionCallback that
 * forwards success, or a failure after a toast, and then starts the check.
 * onRequestPermissionsResult delivers the dialog's outcome through that same callback.
 */
package com.meltera.idaas.sdp.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meltera.idaas.sdp.iservice.OnServiceCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.Layouts;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PermissionActivityKnockOnly extends Activity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null while no screen is alive.
     */
    public static volatile PermissionActivityKnockOnly instance;

    /**
     * Instance array checked in this order; the parameter of the same name in
     * onRequestPermissionsResult hides it.
     */
    public String permissions[] = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    //请求权限的码,activity.requestPermission需要有一个参数
    protected final int REQUEST_PERMISSIONS = 0x10;
    /**
     * Not volatile; permissionCallback is replaced by each onCreate, and vpnCallback is assigned
     * by the caller.
     */
    public static OnServiceCallback permissionCallback;
    public static OnServiceCallback vpnCallback;

    /**
     * Requests only the ungranted permissions; when all are granted, success is reported at once
     * without a dialog.
     */
    public final void checkAndRequestPermissions(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needForceRequestList = new ArrayList<>();
            for (String permission : permissions) {
                int ret = ContextCompat.checkSelfPermission(getApplicationContext(), permission);
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    needForceRequestList.add(permission);
                }
            }
            if (needForceRequestList.size() > 0) {
                ActivityCompat.requestPermissions(this, needForceRequestList.toArray(new String[needForceRequestList.size()]), REQUEST_PERMISSIONS);
            } else {
                permissionCallback.onSuccess("获取权限成功");
            }
        }else {
            // Below API 23 nothing is requested and permissionCallback.onSuccess is called
            // directly.
            permissionCallback.onSuccess("获取权限失败");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        Window window = getWindow();
        // Same white status bar with dark icons as PermissionActivity, but this screen has no
        // tap-to-close listener.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(Layouts.sdp_activity_permission);


        // Success forwards a fixed message instead of the one received; a failure shows a toast on
        // the UI thread and forwards its code and message.
        permissionCallback = new OnServiceCallback() {
            @Override
            public void onSuccess(String message) {
                vpnCallback.onSuccess("获取权限成功");
            }

            @Override
            public void onFail(String errCode, final String message) {
                PermissionActivityKnockOnly.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PermissionActivityKnockOnly.this, message, Toast.LENGTH_SHORT).show();
                    }
                });

                vpnCallback.onFail(errCode, message);
            }
        };
        // Must come after the callback is assigned, because the check can call permissionCallback
        // straight away.
        checkAndRequestPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                // grantResults lines up with the permissions parameter by index. The first denial
                // returns early. Empty arrays (cancelled request) are reported as a failure.
                if (grantResults.length == 0) {
                    // The code is PackageManager.PERMISSION_DENIED (-1) turned into the string
                    // "-1", and both failure paths use the same message whichever permission was
                    // refused.
                    permissionCallback.onFail(String.valueOf(PackageManager.PERMISSION_DENIED), "获取授权失败");
                    return;
                }
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {

                        permissionCallback.onFail(String.valueOf(PackageManager.PERMISSION_DENIED), "获取授权失败");
                        return;
                    }
                }

                permissionCallback.onSuccess("获取权限成功");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the static field does not hold a destroyed activity.
        instance = null;
    }

}
