package unnamed;

import android.content.Context;

/**
 * The contexts of the VPN plug-in (bundle idaas_sdk_sdp), set when the host hands the bundle its
 * context (SdpGlobalState); the home lifecycle and the event receiver start the VPN with them.
 */
public class SdpRuntimeConfig {

    public static volatile Context context;
    public static volatile Context appContext;
}
