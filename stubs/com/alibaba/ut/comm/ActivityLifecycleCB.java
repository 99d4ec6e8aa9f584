/*
 * Stand-in for the UT analytics SDK's activity lifecycle hub (com.alibaba.ut.comm), which no
 * registry serves: registered once with the Application, it hands each destroyed activity to the
 * destroy callbacks added to it. b() is the instance, c() registers it, a() adds a callback.
 */
package com.alibaba.ut.comm;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLifecycleCB implements Application.ActivityLifecycleCallbacks {

    public interface ActivityDestroyCallBack {
        void onActivityDestroyed(Activity activity);
    }

    private static final ActivityLifecycleCB INSTANCE = new ActivityLifecycleCB();

    private final List<ActivityDestroyCallBack> destroyCallbacks = new CopyOnWriteArrayList<>();

    public static ActivityLifecycleCB b() {
        return INSTANCE;
    }

    public void c(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void a(ActivityDestroyCallBack callBack) {
        destroyCallbacks.add(callBack);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        for (ActivityDestroyCallBack callBack : destroyCallbacks) {
            callBack.onActivityDestroyed(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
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
}
