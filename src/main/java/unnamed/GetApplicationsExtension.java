package unnamed;

import com.alibaba.android.dingtalk.bundle.BundleApplication;

/** The base library's application in the bundle "zhmydd_sdk" (extension point getApplications). */
public class GetApplicationsExtension extends BundleApplication {

    @Override
    public String a() {
        return "zhmydd_sdk";
    }
}
