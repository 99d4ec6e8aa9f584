/*
 * When an activity is destroyed, records it through NativeWatchDogCtrl, then, for every virtual
 * page VirtualPageRegistry lists for that activity, reports the page destroyed to UTPageHitHelper
 * and PageTracker and removes it from the registry. register() hands this handler to
 * ActivityLifecycleCB through b().a(this).
 */
package unnamed;

import android.app.Activity;

import com.alibaba.ut.comm.ActivityLifecycleCB;
import com.alibaba.ut.page.VirtualPageObject;
import com.ut.mini.UTPageHitHelper;

import java.util.List;

public class ActivityDestroyHandler implements ActivityLifecycleCB.ActivityDestroyCallBack {
    @Override
    public void onActivityDestroyed(Activity activity) {
        NativeWatchDogCtrl.record(null, "activity", activity);
        List<VirtualPageObject> virtualPageObject = VirtualPageRegistry.getPages(activity);
        if (virtualPageObject.size() > 0) {
            for (VirtualPageObject v : virtualPageObject) {
                // A failure in pageDestroyed is swallowed, so PageTracker and the registry removal
                // still run for each page.
                try {
                    UTPageHitHelper.getInstance().pageDestroyed(v);
                } catch (Throwable e) {
                    // go ahead
                }
                PageTracker.onPageDestroyed("" + v.n);
                VirtualPageRegistry.remove(v);
            }
        }
    }

    public void register() {
        ActivityLifecycleCB.b().a(this);
    }
}
