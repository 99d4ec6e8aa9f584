/*
 * Holds at most one pending permission callback in a static field and completes it from the
 * activity result hooks. For the overlay-settings return, the outcome is read from
 * Settings.canDrawOverlays. For runtime permissions, it comes from the grant array. The callback
 * runs either its granted or its denied runnable and then clears its own fields. The pending
 * reference is dropped after each delivery, so a second result with nothing pending does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public final class OverlayPermissionHelper {
    public static PermissionResultCallback pendingCallback;

    /**
     * requestCode, resultCode and data are not consulted; whatever is pending is answered from the
     * current overlay state.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && pendingCallback != null) {
            // The context is read before complete runs, because complete ends with clear, which
            // nulls the context.
            pendingCallback.complete(Settings.canDrawOverlays(pendingCallback.getContext()));
        }
        // Cleared even below API 23, where the callback is dropped without running either
        // runnable.
        pendingCallback = null;
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (pendingCallback != null) {
            pendingCallback.complete(allGranted(grantResults));
            pendingCallback = null;
        }
    }

    /**
     * grantResults 是否都全部授权
     */
    public static boolean allGranted(int[] grantResults) {
        // An empty array, which can come from a cancelled request, counts as denied.
        if (grantResults.length < 1) {
            return false;
        }

        // One non-granted entry is enough, e.g. {GRANTED, DENIED} returns false.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    public static class PermissionResultCallback {
        public Context context;
        public Runnable onGranted;
        public Runnable onDenied;

        /**
         * Runs at most one runnable, and a null runnable is skipped; clear always follows, so a
         * second complete call runs nothing.
         */
        public void complete(boolean success) {
            if (success && onGranted != null) {
                onGranted.run();
            } else if (!success && onDenied != null) {
                onDenied.run();
            }
            clear();
        }

        public final void clear() {
            context = null;
            onGranted = null;
            onDenied = null;
        }

        public Context getContext() {
            return context;
        }
    }

}
