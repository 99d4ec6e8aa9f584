package unnamed;

import com.alibaba.doraemon.Doraemon;

/** Values the app ships as resources. */
public final class ConfigStore {

    private ConfigStore() {
    }

    public static String getString(int resId) {
        return Doraemon.getContext().getString(resId);
    }
}
