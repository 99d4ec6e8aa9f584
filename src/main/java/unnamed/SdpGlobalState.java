package unnamed;

import com.alibaba.android.dingtalk.bundle.BundleApplication;

/**
 * The application of the bundle "idaas_sdk_sdp" (extension point getApplications). appKey, once
 * set, holds the VPN's activation parameters, so that the home lifecycle does not fetch them.
 */
public class SdpGlobalState extends BundleApplication {

    public static volatile String appKey;

    @Override
    public String a() {
        return "idaas_sdk_sdp";
    }
}
