package unnamed;

import com.alibaba.android.dingtalk.bundle.BundleApplication;

/**
 * The application of the bundle "idaas_sdk_sdp" (extension point getApplications). appKey, once
 * set, holds the VPN's activation parameters, so that the home lifecycle does not fetch them.
 */
public class SdpGlobalState extends BundleApplication {

    public static volatile String appKey;

    /** The host hands the bundle its context: the VPN plug-in runs with it. */
    @Override
    public void b(BundleContext context) {
        SdpRuntimeConfig.context = context.getContext();
        SdpRuntimeConfig.appContext = context.getContext().getApplicationContext();
    }

    @Override
    public String a() {
        return "idaas_sdk_sdp";
    }
}
