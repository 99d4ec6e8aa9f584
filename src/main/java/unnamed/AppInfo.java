package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppInfo {

    private AppInfo() {
    }

    /**
     * The installed version name, or null when it can't be read.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
