/*
 * Reads and changes screen brightness in two places: the current activity's window and the global
 * system setting. setScreenBrightness is the entry point, asking for write-settings permission to
 * switch auto-brightness to manual, posting the window change to the UI poster, then writing the
 * system value directly; the permission request and the posted window change are asynchronous, so
 * the system write may run before either. Every method first offers the call to the
 * instant-runtime hook in $ipChange.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.dingtalk.common.OnPermissionCallback;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class ScreenHelper {

    /**
     * Permission list handed to the checker before the brightness mode is changed.
     */
    public static final String[] requiredPermissions = {Manifest.permission.WRITE_SETTINGS};

    /**
     * 获取系统亮度
     */
    public static float getScreenBrightness(Context context) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "1993277988")) {
            return (Float) change.ipc$dispatch("1993277988", new Object[]{context});
        }

        // Maps the stored 0–255 system value to 0–1, e.g. 128 gives about 0.502; a null context or
        // a failed read returns 0, the same as the darkest setting.
        if (context == null) {
            return 0;
        }
        float result = 0;
        try {
            result = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            result /= 255;
        } catch (Exception e) {
            Logger.log("ScreenHelper", "getScreenBrightness exception:" + e);
        }
        return result;
    }

    /**
     * 设置系统亮度
     */
    public static void setScreenBrightness(final Activity activity, final double brightness) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-525659484")) {
            change.ipc$dispatch("-525659484", new Object[]{activity, brightness});
            return;
        }

        if (activity == null) {
            return;
        }
        // Only brightness in (0, 1] is applied; 0, negatives and values above 1 are ignored
        // without any log.
        if (brightness <= 0 || brightness > 1){
            return;
        }

        switchToManualBrightness(activity);
        setWindowBrightness(activity, brightness);
        // Truncates to the system 0–255 scale: 1.0 gives 255, 0.5 gives 127 and 0.003 gives 0.
        int value2 = (int) (brightness * 255);
        setSystemBrightness(activity, value2);
    }

    public static void setSystemBrightness(final Activity activity, final int brightness) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1380162626")) {
            change.ipc$dispatch("-1380162626", new Object[]{activity, brightness});
            return;
        }

        // After the write, notifyChange on the setting's URI tells observers of the brightness
        // key; any exception, including one from a null activity, is only logged.
        try {
            Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
            Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
            activity.getContentResolver().notifyChange(uri, null);
        } catch (Exception e) {
            Logger.log("ScreenHelper", "setSystemSettingBrightness exception:" + Log.getStackTraceString(e));
        }
    }

    /**
     * Uses request code 0; on grant only an automatic mode is switched to manual and a manual mode
     * is left as is, while denial or never-ask just logs and leaves the mode untouched.
     */
    public static void switchToManualBrightness(final Activity activity) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-550944350")) {
            change.ipc$dispatch("-550944350", new Object[]{activity});
            return;
        }

        PermissionManager.getInstance().getChecker().checkRequestPermissions(activity, 0, requiredPermissions, new OnPermissionCallback() {
            private static transient IpChange $ipChange;

            @Override
            public void grant() {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "-676946439")) {
                    change.ipc$dispatch("-676946439", new Object[]{this});
                    return;
                }

                Logger.log("ScreenHelper", "setScreenManualMode grant");

                ContentResolver contentResolver = activity.getContentResolver();
                //切换到手动调节屏幕亮度模式
                int mode = 1;
                try {
                    mode = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
                    if (mode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                        Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    }
                } catch (Exception e) {
                    Logger.log("ScreenHelper", "setScreenManualMode exception:" + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onNeverAsk() {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "623186825")) {
                    change.ipc$dispatch("623186825", new Object[]{this});
                    return;
                }

                Logger.log("ScreenHelper", "setScreenManualMode onNeverAsk user not permit");
            }

            @Override
            public void onDenied() {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "513291707")) {
                    change.ipc$dispatch("513291707", new Object[]{this});
                    return;
                }

                Logger.log("ScreenHelper", "setScreenManualMode onDenied user not permit");
            }
        });
    }

    public static void setWindowBrightness(final Activity activity, final double brightness) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1566000088")) {
            change.ipc$dispatch("-1566000088", new Object[]{activity, brightness});
            return;
        }

        // Window attributes are changed inside a posted runnable; the float screenBrightness
        // overrides the system level for this activity's window only.
        UiPoster.getInstance().post(new Runnable() {
            private static transient IpChange $ipChange;

            @Override
            public void run() {
                IpChange change = $ipChange;
                if (AndroidInstantRuntime.support(change, "104649513")) {
                    change.ipc$dispatch("104649513", new Object[]{this});
                    return;
                }

                Logger.log("ScreenHelper", "setWindowBrightness brightness:" + brightness);
                try {
                    Window localWindow = activity.getWindow();
                    WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
                    localLayoutParams.screenBrightness = (float) brightness;
                    localWindow.setAttributes(localLayoutParams);
                } catch (Exception e) {
                    Logger.log("ScreenHelper", "setWindowBrightness exception:" + Log.getStackTraceString(e));
                }
            }
        });
    }
    /**
     * Patch hook consulted at the top of every method; while support rejects a key, the normal
     * body runs.
     */
    private static transient IpChange $ipChange;
}
