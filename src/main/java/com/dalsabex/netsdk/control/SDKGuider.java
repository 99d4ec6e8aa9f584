package com.dalsabex.netsdk.control;

import com.hikvision.netsdk.HCNetSDK;

/**
 * Entry to the network video SDK: sets it up once and holds the device (login) and preview
 * guides.
 */
public final class SDKGuider {

    public static final SDKGuider g_sdkGuider = new SDKGuider();

    public final DevManageGuider m_comDMGuider = new DevManageGuider();
    public final PreviewGuider m_comPreviewGuider = new PreviewGuider();

    private SDKGuider() {
        HCNetSDK.getInstance().NET_DVR_Init();
    }

    public int GetLastError_jni() {
        return HCNetSDK.getInstance().NET_DVR_GetLastError();
    }
}
