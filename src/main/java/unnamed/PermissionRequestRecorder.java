package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Which permissions the app has asked the system for, and whether they were granted after. */
public class PermissionRequestRecorder {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("permission_requests", Context.MODE_PRIVATE);
    }

    public void recordRequest(Context context, String[] permissions) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String permission : permissions) {
            editor.putBoolean("asked_" + permission, true);
        }
        editor.apply();
    }

    public void recordResult(Context context, String[] permissions) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String permission : permissions) {
            editor.putBoolean("granted_" + permission,
                    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
        }
        editor.apply();
    }

    public boolean wasAsked(Context context, String permission) {
        return prefs(context).getBoolean("asked_" + permission, false);
    }
}
