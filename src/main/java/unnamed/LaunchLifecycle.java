package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.quatabex.solmetix.MainBundle;

/**
 * The bundle's launch: what the stand-alone BaseAppliCation sets up at its creation, which
 * nothing else starts when the app runs as a bundle (the event bus, the tracker and its user).
 */
public class LaunchLifecycle implements MainBundle.BundleLifecycle {

    @Override
    public void onApplicationCreate(BundleContext context) {
        EventBus3.getInstance().setDebug(false).setEnabled(true).setAutoInit(true);
        EventTracker2.getInstance().init("YOUR_APP_KEY", AppUtils.getAppName());
        EventTracker2.getInstance().setUserId(UserSession.getInstance().getUserId());
    }
}
