package com.meltera.idaas.sdp.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.meltera.idaas.sdp.iservice.OnServiceCallback;
import com.meltera.idaas.sdp.iservice.SdpActivity;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ConfigKeys;
import unnamed.SdpRuntimeConfig;
import unnamed.ViewIds;
import unnamed.VpnSessionManager;

/** The permission screen that opens when the VPN client lacks a permission. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void aDeniedPermissionEndsTheOpenAsACancel() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        SdpRuntimeConfig.appContext = app;
        final Intent[] opened = new Intent[1];
        final String[] result = new String[1];
        // any activation parameter will do: the screen comes before the knock
        VpnSessionManager.initVPN("e30", ConfigKeys.getLogService(app), app, new HashMap<>());
        VpnSessionManager.openVPNSimple("staff-1", "corp-1", new SdpActivity() {
            @Override
            public void startActivityForResult(String action, Intent intent, int requestCode) {
                opened[0] = intent;
            }

            @Override
            public Intent createIntent(Class<?> cls) {
                return new Intent(app, cls);
            }
        }, -1, null, new OnServiceCallback() {
            @Override
            public void onSuccess(String message) {
                result[0] = message;
            }

            @Override
            public void onFail(String code, String message) {
                result[0] = code + ":" + message;
            }
        });
        assertNotNull(opened[0]);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class, opened[0]).setup().get();
        assertNotNull(activity.findViewById(ViewIds.dialog_layout));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        activity.onRequestPermissionsResult(0x10, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals("获取存储读取权限失败", ShadowToast.getTextOfLatestToast());
        assertEquals("USER_CANCEL_AUTH:用户取消授权", result[0]);
        assertTrue(activity.isFinishing());
    }
}
