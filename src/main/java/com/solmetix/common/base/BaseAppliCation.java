/*
 * Application subclass that prepares app-wide services once at process start. attachBaseContext
 * installs multidex before anything else runs. onCreate then sets up the utility library, turns
 * its logging off, publishes the static instance, and configures the event bus. It also registers
 * default header and footer factories for every SmartRefreshLayout, then initialises event
 * tracking with the session's user id and records a launch event. The activity lifecycle callbacks
 * have empty bodies.
 */
package com.solmetix.common.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.solmetix.mywebfunny.MYEventType;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import unnamed.ColorRes2;
import unnamed.EventBus3;
import unnamed.EventTracker2;
import unnamed.UserSession;

public class BaseAppliCation extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Null until onCreate assigns it, which happens after Utils.init.
     */
    public static BaseAppliCation instance;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    /**
     * Builds the default pull header. Its colour scheme uses app_bg resolved against the current
     * theme, and the layout's primary colours are set from the day and night resource ids.
     */
    private RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(new int[]{ResourcesCompat.getColor(getResources(), ColorRes2.app_bg, getTheme())});
        layout.setPrimaryColorsId(ColorRes2.app_bg, ColorRes2.app_bg_night);
        return header;
    }

    public final void initRefreshLayout() {
        // The static creators apply to every SmartRefreshLayout created afterwards, so they must
        // be registered here, before any such layout is inflated. The header uses an instance
        // method because it needs this application's resources and theme.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(this::createRefreshHeader);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(BaseAppliCation::createRefreshFooter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        LogUtils.getConfig().setLogSwitch(false);
        instance = this;
        EventBus3.getInstance().setDebug(false).setEnabled(true).setAutoInit(true);
        initRefreshLayout();
        EventTracker2.getInstance().init("YOUR_APP_KEY", AppUtils.getAppName());
        // The tracker is initialised first, then given the user id, and only then is the launch
        // event recorded.
        EventTracker2.getInstance().setUserId(UserSession.getInstance().getUserId());
        EventTracker2.getInstance().trackEvent(this, null, null, MYEventType.M_EVENT_LAUNCH, null, null);

    }

    public static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        // Default load-more footer with a drawable size of 20.
        return new ClassicsFooter(context).setDrawableSize(20f);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }
}
