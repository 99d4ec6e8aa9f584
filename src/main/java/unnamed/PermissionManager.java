package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.alibaba.android.dingtalk.common.OnPermissionCallback;

/**
 * Checks the permissions a feature needs: granted ones go on at once; missing ones are asked for
 * (the settings-write permission is a system setting, not a runtime permission) and the feature
 * hears it was denied for now.
 */
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    private final Checker checker = new Checker();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public Checker getChecker() {
        return checker;
    }

    public static class Checker {
        static boolean granted(Activity activity, String permission) {
            if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
                return Settings.System.canWrite(activity);
            }
            return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }

        public void checkRequestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionCallback callback) {
            java.util.List<String> missing = new java.util.ArrayList<>();
            for (String permission : permissions) {
                if (!granted(activity, permission)) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                callback.grant();
                return;
            }
            missing.remove(Manifest.permission.WRITE_SETTINGS);
            if (!missing.isEmpty()) {
                activity.requestPermissions(missing.toArray(new String[0]), requestCode);
            }
            callback.onDenied();
        }
    }
}
