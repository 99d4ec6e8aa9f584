/*
 * Drives the screen sharing flow: confirming with the user, asking the system for capture
 * permission, and starting or stopping the share through a link-mic client. confirmScreenCapture
 * and its fragment variant pick a dialog through showStartDialog. On confirmation they launch the
 * system capture prompt, whose result comes back through onActivityResult with request code 1991.
 * startScreencast forwards an Intent and a callback to the client. A shared preference remembers
 * that the user acknowledged the start dialog, and a helper builds a notification that cannot be
 * cleared.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.dingtalkbase.notification.DtChannel;
import com.alibaba.android.dingtalkbase.notification.NotificationChannelManager;
import com.alibaba.android.mozisdk.utils.DDCallback;

public class ScreencastHelper {
    public static Notification createScreencastNotification(Context context) {
        NotificationCompat.Builder builder = NotificationHelper.buildNotification(context);
        builder.setContentTitle(AppContextHolder.getString(LiveStrings.dt_live_screen_sharing_tips_simple));
        // The channel is set only when a mute channel id is available; otherwise the builder keeps
        // its default.
        String channelId = NotificationChannelManager.getInstance().getChannelId(DtChannel.Mute);
        if (!TextUtils.isEmpty(channelId)) {
            builder.setChannelId(channelId);
        }
        Notification notification = builder.build();
        // FLAG_NO_CLEAR keeps the notification from being removed by a clear-all action.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        return notification;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void startScreenCaptureActivity(Activity activity) {
        try {
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (mediaProjectionManager != null) {
                // The 1991 request code must match the one the activity checks in
                // onActivityResult.
                activity.startActivityForResult(com.alibaba.wireless.security.aopsdk.replace.android.media.projection.MediaProjectionManager.createScreenCaptureIntent(mediaProjectionManager), 1991);
            }
        } catch (Throwable throwable) {
            ToastHelper.show(LiveStrings.dt_live_start_phone_screenshare_failed);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void startScreenCaptureFragment(Fragment fragment) {
        // A fragment that is not attached to a context returns without any feedback.
        if (fragment.getContext() == null) {
            return;
        }
        try {
            MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) fragment.getContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            if (mediaProjectionManager != null) {
                // The prompt is started from the fragment, so the result goes to the fragment's
                // onActivityResult.
                fragment.startActivityForResult(com.alibaba.wireless.security.aopsdk.replace.android.media.projection.MediaProjectionManager.createScreenCaptureIntent(mediaProjectionManager), 1991);
            }
        } catch (Throwable throwable) {
            ToastHelper.show(LiveStrings.dt_live_start_phone_screenshare_failed);
        }
    }

    public static void showStartConfirm(Activity sourceActivity, Runnable runnable) {
        if (!ActivityUtils.isActivityValid(sourceActivity)) {
            return;
        }

        // Once the user has confirmed the start dialog, later calls run the action immediately
        // without asking.
        if (PrefUtil.getBoolean("start_screen_share_dont_alert", false)) {
            if (runnable != null) {
                runnable.run();
            }
        } else {
            LiveLogger.log("ScreencastHelper-showConfirm");
            showStartConfirmDialog(sourceActivity, runnable);
        }
    }

    public static void showStartConfirmDialog(Context sourceActivity, Runnable runnable) {
        // Only the positive button runs the action and stores the skip flag; dismissing the dialog
        // leaves both untouched.
        new ConfirmDialog.Builder(sourceActivity).setTitle(LiveStrings.dt_live_start_phone_screenshare).setMessage(LiveStrings.dt_live_start_phone_screenshare_tips).setPositiveButton(LiveStrings.dt_common_i_know, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PrefUtil.putBoolean("start_screen_share_dont_alert", true);
                if (runnable != null) {
                    runnable.run();
                }
            }
        }).show();
    }

    /**
     * Used when someone else is screencasting. It always asks, ignoring the skip preference, and
     * Cancel runs nothing.
     */
    public static void showOverrideConfirm(Activity sourceActivity, final Runnable runnable) {
        if (!ActivityUtils.isActivityValid(sourceActivity)) {
            return;
        }
        LiveLogger.log("ScreencastHelper-showInterrupt");
        new ConfirmDialog.Builder(sourceActivity).setTitleOnly()
                .setTitle(LiveStrings.dt_live_video_collaborative_override_other)
                .setPositiveButton(LiveStrings.dt_common_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                })
                .setNegativeButton(LiveStrings.dt_common_cancel, null)
                .show();
    }

    public static void showStartDialog(Activity activity, final ILinkMicClientInterface client, final Runnable runnable) {
        if (!ActivityUtils.isActivityValid(activity)) {
            return;
        }

        if (client == null) {
            LiveLogger.log("ScreencastHelper-showStartDialog: client null");
            return;
        }

        // Another active screencast leads to the override dialog; otherwise the regular start
        // confirmation is used, which may be skipped.
        if (client.isAnyoneElseScreencasting()) {
            showOverrideConfirm(activity, runnable);
        } else {
            showStartConfirm(activity, runnable);
        }
    }

    public static void showStopDialog(Activity activity, final ILinkMicClientInterface client) {
        if (!ActivityUtils.isActivityValid(activity)) {
            return;
        }

        // A null client shows nothing and logs nothing.
        if (client != null) {
            LiveLogger.log("ScreencastHelper-showStopDialog");
            final ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity).setTitle(LiveStrings.dt_live_stop_screen_share)
                    .setPositiveButton(LiveStrings.dt_common_end, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            client.stopScreencast();
                            LiveLogger.log("ScreencastHelper-showStopDialog: stopped");
                        }
                    })
                    .setNegativeButton(LiveStrings.cancel, null);
            // The End button is drawn in the theme's danger colour.
            builder.setTitleOnly().setPositiveButtonColor(AppContextHolder.getColor(ThemeColors.ui_theme_danger1_color));
            builder.show();
        }
    }

    public static void startScreencast(Activity activity, ILinkMicClientInterface client, Intent data, DDCallback<Object> callback) {
        // A null client is reported to the callback as a failure rather than thrown; with a null
        // callback it is only logged.
        if (client == null) {
            LiveLogger.log("ScreencastHelper-startScreencast: client null");
            if (callback != null) {
                callback.onFail(ConfError.create("clientInterface is null"));
            }
            return;
        }
        client.startScreencast(activity, data, callback);
    }

    public static void requestScreenCapture(Activity activity) {
        ScreencastHelper.startScreenCaptureActivity(activity);
    }

    public static void requestScreenCaptureFragment(Fragment fragment) {
        ScreencastHelper.startScreenCaptureFragment(fragment);
    }

    public static boolean isScreencastSupported() {
        return DeviceCapability.isScreencastSupported();
    }

    public static void confirmScreenCapture(final Activity activity, final ILinkMicClientInterface client) {
        // The capture prompt is launched only after the user confirms, and the Activity receives
        // the result.
        showStartDialog(activity, client, new Runnable() {
            @Override
            public void run() {
                requestScreenCapture(activity);
            }
        });
    }

    public static void confirmScreenCaptureFragment(final Fragment fragment, ILinkMicClientInterface client) {
        // Uses the host activity for the dialog but the fragment for the capture request, so the
        // fragment receives the result.
        showStartDialog(fragment.getActivity(), client, new Runnable() {
            @Override
            public void run() {
                requestScreenCaptureFragment(fragment);
            }
        });
    }
}
