package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar of a page: its colour (blended towards black by alpha 0..1) and whether its icons
 * are dark, for a light bar.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * A page's status bar as the base pages start it: white, with dark icons.
     */
    public static void init(Activity activity) {
        setColor(activity.getWindow(), Color.WHITE, 0f);
        setLightStatusBar(activity.getWindow(), true);
    }

    public static void setColor(Window window, int color, float alpha) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        float keep = 1f - Math.max(0f, Math.min(1f, alpha));
        window.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * keep),
                (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep)));
    }

    public static void setStatusBarColor(Activity activity, int color) {
        setColor(activity.getWindow(), color, 0f);
    }

    public static void setLightStatusBar(Activity activity, boolean light) {
        setLightStatusBar(activity.getWindow(), light);
    }

    public static void setLightStatusBar(Window window, boolean light) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decor.setSystemUiVisibility(flags);
        }
    }
}
