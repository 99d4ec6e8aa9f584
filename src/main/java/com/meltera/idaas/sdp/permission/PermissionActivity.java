/*
 * Screen that obtains the runtime permissions in permissions and, when vpnRequired is set, VPN
 * consent, and reports the outcome through the static vpnCallback. onCreate publishes the live
 * instance, styles the status bar, lets a tap on dialog_layout close the screen, installs
 * permissionCallback and starts the runtime check. A passed runtime check either reports success
 * at once or, with vpnRequired, moves on to VpnService.prepare and maybe the consent screen, whose
 * answer comes back in onActivityResult. Failures show a toast and go to vpnCallback.onFail. The
 * caller must assign vpnCallback, and vpnRequired if consent is needed, before the activity
 * starts.
 */
package com.meltera.idaas.sdp.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.VpnService;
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
import unnamed.Logger3;
import unnamed.SdpManager;
import unnamed.ViewIds;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class PermissionActivity extends Activity {
    public static final String logTag = "PermissionActivity";
    /**
     * Set in onCreate and cleared in onDestroy, so it is null while no screen is alive.
     */
    public static volatile PermissionActivity instance;

    // 所需要的权限
    public static final String[] permissions = {
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    // 权限名称
    public static final String[] permissionNames = {
            "网络访问权限",
            "网络状态权限",
            "存储读取权限",
            "存储写入权限"
    };

    /**
     * Request codes that route results: 0x10 to onRequestPermissionsResult, 0x11 to
     * onActivityResult for the VPN consent screen.
     */
    private static final int Request_Code_Permission = 0x10;
    private static final int Request_Code_Vpn = 0x11;

    /**
     * permissionCallback is replaced by each onCreate with a callback bound to that activity;
     * vpnCallback and vpnRequired are set by the caller and only read here.
     */
    public static volatile OnServiceCallback permissionCallback;
    public static volatile OnServiceCallback vpnCallback;
    public static volatile boolean vpnRequired;

    /**
     * Synchronized on the class; does nothing when no screen is alive or the current one is
     * already finishing.
     */
    public static synchronized void finishActivity() {
        Logger3.info(logTag, "finishPermissionActivity");
        if (instance != null) {
            if (!instance.isFinishing()) {
                instance.finish();
            }
        }
    }

    /**
     * Below API 23 the runtime permissions are not checked. When vpnRequired is set, a non-null
     * prepare intent means VPN consent is still pending.
     */
    public static boolean hasAllPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Uses the SdpManager context because this static check does not depend on any live
            // activity.
            Context context = SdpManager.getInstance().getContext();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        if (vpnRequired) {
            Intent vpnIntent = VpnService.prepare(SdpManager.getInstance().getContext());
            return vpnIntent == null;
        }
        return true;
    }

    /**
     * Collects only the ungranted entries, so the system dialog asks for just those; when nothing
     * is missing, success goes to permissionCallback without a dialog.
     */
    public final void checkAndRequestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> needForceRequestList = new ArrayList<>();
            for (String permission : permissions) {
                int ret = ContextCompat.checkSelfPermission(getApplicationContext(), permission);
                if (ret != PackageManager.PERMISSION_GRANTED) {
                    needForceRequestList.add(permission);
                }
            }
            if (needForceRequestList.size() > 0) {
                ActivityCompat.requestPermissions(this, needForceRequestList.toArray(new String[needForceRequestList.size()]), Request_Code_Permission);
            } else {
                permissionCallback.onSuccess("获取权限成功");
            }
        }else {
            // Below API 23 permissions are granted at install, so success is reported without any
            // check.
            permissionCallback.onSuccess("获取成功");
        }
    }

    /**
     * VpnService.prepare returns null when consent is already held, so vpnCallback succeeds at
     * once; otherwise the system consent screen starts and its answer arrives in onActivityResult.
     */
    public final void prepareVpnPermission() {
        Intent prepareIntent = VpnService.prepare(this);
        if (prepareIntent == null) {
            vpnCallback.onSuccess("获取权限成功");
            return;
        }
        startActivityForResult(prepareIntent, Request_Code_Vpn);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Request_Code_Vpn) {
            // Any result other than RESULT_OK, including backing out of the consent screen, is
            // reported as a cancellation.
            if (resultCode == RESULT_OK) {
                vpnCallback.onSuccess("获取权限成功");
            } else {
                vpnCallback.onFail("USER_CANCEL_AUTH", "VPN取消授权");
            }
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
        // Published before the rest of setup so finishActivity can close this screen while a
        // permission or VPN dialog is still open.
        instance = this;

        Window window = getWindow();
        // White, opaque status bar with dark icons; the light-status-bar flag only takes effect
        // from API 23.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(Layouts.sdp_activity_permission);
        // A tap outside the dialog content closes the screen without calling either callback.
        findViewById(ViewIds.dialog_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Built here so the VPN step can use this activity; it must exist before
        // checkAndRequestPermissions, which may call it straight away.
        permissionCallback = new OnServiceCallback() {
            @Override
            public void onSuccess(String message) {
                // Without vpnRequired the runtime result is final; with it, success only leads on
                // to the VPN consent step.
                if (!vpnRequired) {
                    vpnCallback.onSuccess(message);
                } else {
                    requestVpnPermission(PermissionActivity.this);
                }
            }

            @Override
            public void onFail(String errCode, final String message) {
                // runOnUiThread makes sure the toast is shown on the UI thread, whichever thread
                // calls onFail.
                PermissionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PermissionActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });

                // The failure code and message go on to vpnCallback unchanged.
                vpnCallback.onFail(errCode, message);
            }
        };
        checkAndRequestPermissions();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so finishActivity does not act on a destroyed screen.
        instance = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case Request_Code_Permission:
                // grantResults is index-aligned with the permissions parameter. The first denial
                // ends the loop. If the arrays are empty, the request was interrupted and failure
                // is reported.
                if (grantResults.length == 0) {
                    permissionCallback.onFail("REQUEST_PERMISSION_FAILD", "获取权限失败");
                    return;
                }
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {

                        String message = "获取权限失败";

                        // 按权限查找对应的名称
                        for (int j = 0; j < permissionNames.length; j++) {
                            // Here permissions is the method parameter and the class-qualified
                            // name is the static array; permissionNames shares that array's order,
                            // so a match gives a readable name, and an unmatched permission keeps
                            // the generic message.
                            if (permissions[i].equals(PermissionActivity.permissions[j])) {
                                message = "获取" + permissionNames[j] + "失败";
                            }
                        }

                        permissionCallback.onFail("REQUEST_PERMISSION_FAILD", message);

                        return;
                    }
                }

                permissionCallback.onSuccess("获取权限成功");
        }
    }

    /**
     * Static hook that permissionCallback uses to start the VPN step on the given activity.
     */
    public static void requestVpnPermission(PermissionActivity activity) {
        activity.prepareVpnPermission();
    }
}
