package com.solmetix.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * What the scanners do when the user refuses a permission they need: a dialog that takes the user
 * to the app's settings page, where the permission can be granted by hand.
 */
public final class MPermissionUtils {

    private MPermissionUtils() {
    }

    public static void onPermissionDenied(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("权限被拒绝")
                .setMessage("请在设置中打开所需权限")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .show();
    }

    public static void handlePermissionDenied(Activity activity) {
        onPermissionDenied(activity);
    }
}
