package unnamed;

import com.alibaba.android.dingtalk.openapi.share.extensionpoint.EpShareEntry;
import com.alibaba.android.dingtalk.openapi.share.extensionpoint.EpShareInterceptor;
import com.alibaba.android.rimet.bundle.BundleManager;

import java.util.ArrayList;
import java.util.List;

/** The share extensions that the registered bundles define. */
public class ShareExtensionLoader {

    public List<EpShareEntry> loadShareEntries() {
        return load(EpShareEntry.class);
    }

    public List<EpShareInterceptor> loadShareInterceptors() {
        return load(EpShareInterceptor.class);
    }

    private <T> List<T> load(Class<T> type) {
        List<T> extensions = new ArrayList<>();
        for (BundleContextImpl context : BundleManager.getInstance().getAllContexts()) {
            for (BundleContextImpl.Extension extension : context.getExtensions()) {
                if (type.isAssignableFrom(extension.getExtensionClass())) {
                    try {
                        extensions.add(type.cast(extension.getExtensionClass().getDeclaredConstructor().newInstance()));
                    } catch (ReflectiveOperationException e) {
                        ImLogger.log("extensionSdk", "", "share extension " + extension.getId() + " failed: " + e);
                    }
                }
            }
        }
        return extensions;
    }
}
