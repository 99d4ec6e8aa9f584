package unnamed;

import com.alibaba.android.dingtalk.extension.service.IService;
import com.alibaba.android.rimet.bundle.BundleManager;

/**
 * Finds the services that the host lends a bundle, through the bundle registry (which checks the
 * bundle's permission for the service).
 */
public class ServiceLocator {

    private static final ServiceLocator INSTANCE = new ServiceLocator();

    public static ServiceLocator get() {
        return INSTANCE;
    }

    public <T extends IService> T find(String bundleId, Class<T> serviceClass) {
        return BundleManager.getInstance().getService(bundleId, serviceClass);
    }
}
