/*
 * Stand-in for the APM (app performance monitor) SDK (not served): once initialized it measures
 * each page's load, from its creation to its first resume, and logs it by activity class.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.util.Map;
import java.util.WeakHashMap;

public final class ApmInitializer {
    private static Application initialized;

    private ApmInitializer() {
    }

    public static synchronized void init(ApmConfig config, Application application) {
        if (initialized != null) {
            return;
        }
        initialized = application;
        Map<Activity, Long> created = new WeakHashMap<>();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                created.put(activity, SystemClock.uptimeMillis());
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Long start = created.remove(activity);
                if (start != null) {
                    Log.i("APM", activity.getClass().getName() + " loaded in " + (SystemClock.uptimeMillis() - start) + " ms");
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                created.remove(activity);
            }
        });
    }

}
