package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alibaba.doraemon.Doraemon;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The time now, in ms. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActivityValid(Activity activity) {
        return isActivityAlive(activity);
    }

    public static void hideSoftKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideInput(Activity activity, View view) {
        hideSoftKeyboard(activity, view);
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Shows a short toast; nothing for an empty text.
     */
    public static void showToast(String text) {
        if (text != null && !text.isEmpty()) {
            Toast.makeText(Doraemon.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /** A debug build's message on screen, from any thread. */
    public static void showDebug(String text) {
        MainThreadPoster.getHandler().post(() -> showToast(text));
    }

    /** Shows an RPC's error to the user: its reason, else its code. */
    public static void showError(String code, String reason) {
        showToast(reason != null && !reason.isEmpty() ? reason : code);
    }

    public static boolean isContextValid(Context context) {
        return context != null && (!(context instanceof Activity) || isActivityValid((Activity) context));
    }

    public static boolean isContextAlive(Context context) {
        return isContextValid(context);
    }

    /** The drawable as a bitmap, or null when it is none. */
    public static android.graphics.Bitmap decodeBitmap(android.content.res.Resources resources, int id) {
        return android.graphics.BitmapFactory.decodeResource(resources, id);
    }

    /** Whether the host lets users share (host configuration, group "general"; on unless turned off). */
    public static boolean isShareEnabled() {
        return !"false".equals(ConfigUtils.getConfigString("share_enable_android", "true"));
    }

    public static void showToast(int textId) {
        showToast(Doraemon.getContext().getString(textId));
    }

    /** A thread of the name that runs the task it is started with. */
    public static ThreadStarter newThread(String name) {
        return new ThreadStarter(name);
    }

    public static final class ThreadStarter {
        private final String name;

        ThreadStarter(String name) {
            this.name = name;
        }

        public void start(Runnable task) {
            new Thread(task, name).start();
        }
    }
}
