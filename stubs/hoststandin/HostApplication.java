package hoststandin;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.dingtalk.bundle.BundleApplication;
import com.alibaba.android.dingtalk.extension.service.DialogService;
import com.alibaba.android.dingtalk.extension.service.NativeApiService;
import com.alibaba.android.rimet.bundle.BundleManager;
import com.alibaba.android.rimet.extension.event.BundleEventManager;
import com.alibaba.android.rimet.extension.service.BundleServiceManager;
import com.alibaba.android.rimet.instant.HotPatchManager;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import com.alibaba.dingtalk.startup.LaunchContext;
import com.alibaba.dingtalk.startup.process.Process;

import unnamed.ApmInitTask;
import unnamed.BundleContextImpl;
import unnamed.DingTalkFramework;
import unnamed.FdMonitor;
import unnamed.LifecycleInitializer;
import unnamed.SplashDataInitTask;
import unnamed.StartupTask;
import unnamed.ScreenCastLifecycle;

/**
 * Stand-in for the host app (not rebuilt): its Application first runs its start-up tasks of the
 * main process and sets up the UT analytics lifecycle under its UT app key, lends the host's API service, has
 * BundleManager register the bundles (the manifest's BUNDLE_INF meta-data names the
 * initializer), creates each bundle's applications (extension point getApplications) with the
 * bundle's context, then tells the framework's listeners that the bundles are loaded, and registers
 * the host pieces' sync listeners and handlers (HostSync), and starts the file-descriptor monitor.
 * At each start it pulls the hot patch of its installed version. It sends the bundles its events of the app going to the background and back and, as the system would,
 * runs the services that they start (Robolectric only records a start). Its activities' lifecycle goes to the
 * doraemon lifecycle monitor and to the realm's screen-cast lifecycle (screen capture kept from a
 * restricted realm's screens unless the meeting shares the screen). The device's shared storage is
 * mounted, as on a phone.
 */
public class HostApplication extends Application {

    /** The services that run, by class name: one instance each, as the system keeps them. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    private boolean terminated;

    /** The host's UT app key ("dd" in it marks the host's own app to the lifecycle initializer). */
    private static final String UT_APP_KEY = "dd_host";

    private int startedActivities;
    private boolean inBackground;
    private final ScreenCastLifecycle screenCast = new ScreenCastLifecycle(new ArrayList<>());

    @Override
    public void onCreate() {
        super.onCreate();
        // The phone's shared storage is mounted (Robolectric's device has none and reports it removed).
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LaunchContext launch = new LaunchContext(this);
        for (StartupTask task : new StartupTask[]{new ApmInitTask(), new SplashDataInitTask()}) {
            if (task.getProcesses().contains(Process.MAIN)) {
                task.run(launch);
            }
        }
        LifecycleInitializer.init(this, UT_APP_KEY);
        HotPatchManager.getInstance().pullPatchConfig(this);
        BundleServiceManager.getInstance().putImplementation(NativeApiService.class, new HostApiService());
        BundleServiceManager.getInstance().putImplementation(DialogService.class, new HostDialogService());
        BundleManager manager = BundleManager.getInstance();
        manager.init2(this);
        for (BundleContextImpl context : manager.getAllContexts()) {
            for (BundleContextImpl.Extension extension : context.getExtensions()) {
                if ("getApplications".equals(extension.getExtensionPointId())
                        && BundleApplication.class.isAssignableFrom(extension.getExtensionClass())) {
                    ((BundleApplication) HostHomeActivity.create(extension)).b(context);
                }
            }
        }
        DingTalkFramework.getInstance().getListenerRegistry().notifyBundlesLoaded();
        HostSync.registerAll();
        FdMonitor.getInstance().startMonitor();
        registerActivityLifecycleCallbacks(LifecycleMonitor.getInstance());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0 && inBackground) {
                    inBackground = false;
                    BundleEventManager.getInstance().sendEvent("dingtalk.enter.foreground", new Bundle());
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivities == 0) {
                    inBackground = true;
                    BundleEventManager.getInstance().sendEvent("dingtalk.enter.background", new Bundle());
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                screenCast.onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                screenCast.onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                screenCast.onActivityDestroyed(activity);
            }
        });
    }

    /** The service is created once, then each start reaches its onStartCommand, on the main thread. */
    @Override
    public ComponentName startService(Intent service) {
        ComponentName name = super.startService(service);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (terminated) {
                return;
            }
            String className = service.getComponent().getClassName();
            ServiceController<? extends Service> running = services.get(className);
            if (running == null) {
                try {
                    running = ServiceController.of((Service) Class.forName(className).getConstructor().newInstance(), service).create();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(className, e);
                }
                services.put(className, running);
            }
            running.withIntent(service).startCommand(0, ++startId);
        });
        return name;
    }

    @Override
    public boolean stopService(Intent service) {
        boolean stopped = super.stopService(service);
        new Handler(Looper.getMainLooper()).post(() -> {
            ServiceController<? extends Service> running = services.remove(service.getComponent().getClassName());
            if (running != null) {
                running.destroy();
            }
        });
        return stopped;
    }

    /** The process ends: its services are stopped. */
    @Override
    public void onTerminate() {
        terminated = true;
        List<ServiceController<? extends Service>> running = new ArrayList<>(services.values());
        services.clear();
        for (ServiceController<? extends Service> service : running) {
            service.destroy();
        }
        super.onTerminate();
    }
}
