package unnamed;

import com.alibaba.android.rimet.bundle.BundleManager;

/** Once the host has loaded the bundles, reports each bundle's extensions and JS APIs. */
public class BundleLoadedListener {

    public void onBundlesLoaded() {
        BundleManager.getInstance().reportBundleInfo();
    }
}
