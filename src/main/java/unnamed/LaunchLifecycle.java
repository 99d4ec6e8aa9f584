package unnamed;

import com.blankj.utilcode.util.AppUtils;
import com.quatabex.solmetix.MainBundle;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solmetix.common.base.BaseAppliCation;

/**
 * The bundle's launch: what the stand-alone BaseAppliCation sets up at its creation, which
 * nothing else starts when the app runs as a bundle (the event bus, the tracker and its user, the
 * lists' pull-to-refresh header and footer, without which a list's auto-refresh never loads it).
 */
public class LaunchLifecycle implements MainBundle.BundleLifecycle {

    @Override
    public void onApplicationCreate(BundleContext context) {
        EventBus3.getInstance().setDebug(false).setEnabled(true).setAutoInit(true);
        EventTracker2.getInstance().init("YOUR_APP_KEY", AppUtils.getAppName());
        EventTracker2.getInstance().setUserId(UserSession.getInstance().getUserId());
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((headerContext, layout) -> {
            layout.setPrimaryColorsId(ColorRes2.app_bg, ColorRes2.app_bg_night);
            return new ClassicsHeader(headerContext);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(BaseAppliCation::createRefreshFooter);
    }
}
