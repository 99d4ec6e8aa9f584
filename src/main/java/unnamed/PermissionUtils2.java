package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalk.permission.annotation.GrantableRequest;

/** The host's permission steps: check, explain, ask, and what follows a refusal. */
public final class PermissionUtils2 {
    private PermissionUtils2() {
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /** A permission not granted that the system was asked for before and no longer explains: it asks no more. */
    public static boolean isNeverAskAgain(Activity activity, String... permissions) {
        PermissionRequestRecorder recorder = new PermissionRequestRecorder();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && recorder.wasAsked(activity, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static boolean verifyGrantResults(Activity activity, String[] permissions, int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The system asks no more: the user is sent to the app's settings to allow it there. */
    public static void handleNeverAsk(Activity activity, String... permissions) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.dt_permission_never_ask_tip)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.dt_permission_go_settings, (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                .show();
    }

    public static void handleDenied(Activity activity, String... permissions) {
        Toast.makeText(activity, R.string.dt_permission_denied_tip, Toast.LENGTH_SHORT).show();
    }

    /** Explains why the permission is needed; the user goes on to the system's question or declines. */
    public static void showRationale(Fragment fragment, String[] permissions, GrantableRequest request) {
        new AlertDialog.Builder(fragment.getActivity())
                .setMessage(R.string.dt_permission_location_rationale)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> request.cancel())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request.proceed())
                .show();
    }
}
