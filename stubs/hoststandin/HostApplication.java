package hoststandin;

import android.app.Application;

import com.alibaba.android.dingtalk.bundle.BundleApplication;
import com.alibaba.android.dingtalk.extension.service.NativeApiService;
import com.alibaba.android.rimet.bundle.BundleManager;
import com.alibaba.android.rimet.extension.service.BundleServiceManager;

import unnamed.BundleContextImpl;
import unnamed.DingTalkFramework;
import unnamed.FdMonitor;

/**
 * Stand-in for the host app (not rebuilt): its Application lends the host's API service, has
 * BundleManager register the bundles (the manifest's BUNDLE_INF meta-data names the
 * initializer), creates each bundle's applications (extension point getApplications) with the
 * bundle's context, then tells the framework's listeners that the bundles are loaded, and registers
 * the host pieces' sync listeners and handlers (HostSync), and starts the file-descriptor monitor.
 */
public class HostApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BundleServiceManager.getInstance().putImplementation(NativeApiService.class, new HostApiService());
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
    }
}
