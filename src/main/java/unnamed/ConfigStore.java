package unnamed;

import com.alibaba.doraemon.Doraemon;

/** Values the app ships as resources. */
public final class ConfigStore {

    private ConfigStore() {
    }

    public static String getString(int resId) {
        return Doraemon.getContext().getString(resId);
    }

    /** A shipped switch, or the default when the app ships none under the id. */
    public static boolean getBoolean(int resId, boolean defaultValue) {
        try {
            return Doraemon.getContext().getResources().getBoolean(resId);
        } catch (android.content.res.Resources.NotFoundException e) {
            return defaultValue;
        }
    }
}
