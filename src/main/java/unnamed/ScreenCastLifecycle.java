/*
 * Ties screen-capture restriction of each activity window to the screen-share state. On create, it
 * registers a ScreenShareObserver that calls restrictScreenCapture once sharing stops and several
 * conditions hold; the observer is kept in observers under the activity's toString(). On destroy,
 * that observer is unregistered and dropped. On resume while sharing, allowScreenCapture is called
 * for the window unless isScreenCaptureAllowed already reports true, and only then does the method
 * return true.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.alibaba.android.rimet.realm.RealmInterface;
import com.alibaba.dingtalk.telebase.TelConfInterface;
import com.alibaba.dingtalk.telebase.api.ScreenShareObserver;
import com.alibaba.dingtalk.telebase.api.ScreenShareState;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class ScreenCastLifecycle extends WindowSecureLifecycle {
    private static transient IpChange $ipChange;
    /**
     * Keyed by activity.toString(), so onActivityDestroyed can find and unregister the very
     * observer created for that activity.
     */
    public Map<String, ScreenShareObserver> observers = new HashMap();

    public ScreenCastLifecycle(List<String> dataList) {
        super(dataList);
    }

    @Override
    public boolean onActivityCreated(@NotNull final Activity activity, Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1552180686")) {
            return ((Boolean) ipChange.ipc$dispatch("-1552180686", new Object[]{this, activity, savedInstanceState})).booleanValue();
        }
        // The parent's handling runs first; a null window then means no observer is registered, so
        // there is nothing to remove later.
        super.onActivityCreated(activity, savedInstanceState);
        final Window window = activity.getWindow();
        if (window == null) {
            return false;
        }
        final String activityName = activity.toString();
        ScreenShareObserver observer = new ScreenShareObserver() {
            private static transient IpChange $ipChange;

            @Override
            public void onScreeShareStateChange(ScreenShareState state) {
                IpChange ipChange = $ipChange;
                if (AndroidInstantRuntime.support(ipChange, "-1924795262")) {
                    ipChange.ipc$dispatch("-1924795262", new Object[]{this, state});
                    return;
                }
                // 8192 is WindowManager.LayoutParams.FLAG_SECURE, so this is true when the window
                // already blocks capture.
                boolean isCurrentWindowSecurity = window.getAttributes() != null && (window.getAttributes().flags & 8192) != 0;
                // All of these must hold: sharing has stopped, the window is not yet secure, this
                // activity is the foreground top one, the realm has screen restriction on, and the
                // screen_a switch (default true) is off.
                if (state == ScreenShareState.NotSharing && !isCurrentWindowSecurity
                        && ((LifecycleMonitor) Doraemon.getArtifact("LIFECYCLE")).getForegroundTopActivity() == activity
                        && RealmInterface.getInstance().isScreenRestrictionEnabled()
                        && !RealmInterface.getInstance().getSwitch("screen_a", true)) {
                    ScreenCastLifecycle.this.restrictScreenCapture(window, activityName);
                }
            }
        };
        TelConfInterface.getInstance().addScreenShareObserver(observer);
        // The observer keeps window and activity reachable until onActivityDestroyed removes it.
        this.observers.put(activityName, observer);
        return false;
    }

    @Override
    public boolean onActivityDestroyed(@NotNull Activity activity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "93995289")) {
            return ((Boolean) ipChange.ipc$dispatch("93995289", new Object[]{this, activity})).booleanValue();
        }
        super.onActivityDestroyed(activity);
        if (activity == null) {
            return false;
        }
        ScreenShareObserver observer = this.observers.get(activity.toString());
        TelConfInterface.getInstance().removeScreenShareObserver(observer);
        this.observers.remove(activity.toString());
        return false;
    }

    @Override
    public boolean onActivityResumed(@NotNull Activity activity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "269844699")) {
            return ((Boolean) ipChange.ipc$dispatch("269844699", new Object[]{this, activity})).booleanValue();
        }
        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }
        String activityName = activity.toString();
        boolean isInAvengerIRealmScreenCasting = false;
        if (TelConfInterface.getInstance().getScreenShareState() == ScreenShareState.Sharing) {
            isInAvengerIRealmScreenCasting = true;
        }
        if (!isInAvengerIRealmScreenCasting) {
            return false;
        }
        // Capture is switched on only when it is not already allowed for this name; either way the
        // method logs and returns true.
        if (!isScreenCaptureAllowed(activityName)) {
            allowScreenCapture(window, activityName);
        }
        AppLog.info("videoConf is screen casting, allow screen casting\uff0c" + (" current activity is " + activityName));
        return true;
    }
}
