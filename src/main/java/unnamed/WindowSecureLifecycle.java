package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.rimet.realm.RealmInterface;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the screens of an exclusive realm from being captured (a secure window) while the realm
 * restricts screen capture and its switch "screen_a" is off; the activities named in the list are
 * left out.
 */
public class WindowSecureLifecycle {
    public final List<String> dataList;
    /** The activities, by name, whose capture is allowed for now. */
    public final Set<String> allowedActivities = new HashSet<>();

    public WindowSecureLifecycle(List<String> dataList) {
        this.dataList = dataList;
    }

    public boolean onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Window window = activity.getWindow();
        if (window != null && RealmInterface.getInstance().isScreenRestrictionEnabled()
                && !RealmInterface.getInstance().getSwitch("screen_a", true)
                && (dataList == null || !dataList.contains(activity.getClass().getName()))) {
            restrictScreenCapture(window, activity.toString());
        }
        return false;
    }

    public boolean onActivityResumed(Activity activity) {
        return false;
    }

    public boolean onActivityDestroyed(Activity activity) {
        if (activity != null) {
            allowedActivities.remove(activity.toString());
        }
        return false;
    }

    public final void restrictScreenCapture(Window window, String activityName) {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        allowedActivities.remove(activityName);
    }

    public final void allowScreenCapture(Window window, String activityName) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        allowedActivities.add(activityName);
    }

    public final boolean isScreenCaptureAllowed(String activityName) {
        return allowedActivities.contains(activityName);
    }
}
