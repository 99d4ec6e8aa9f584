package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.alibaba.doraemon.Doraemon;

/**
 * The application context and its resources.
 */
public final class AppContextHolder {

    private AppContextHolder() {
    }

    public static Context getContext() {
        return Doraemon.getContext();
    }

    public static int getDimensionPixelSize(int id) {
        return getContext().getResources().getDimensionPixelSize(id);
    }

    public static int getColor(int id) {
        return getContext().getResources().getColor(id);
    }

    public static String getString(int id) {
        return getContext().getString(id);
    }

    public static Drawable getDrawable(int id) {
        return getContext().getDrawable(id);
    }
}
