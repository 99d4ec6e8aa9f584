package com.dalsabex.netsdk.control;

import android.view.SurfaceHolder;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_PREVIEWINFO;

/**
 * Starts, moves, snapshots and stops the live preview of a logged-in device.
 */
public final class PreviewGuider {

    /** The play handle, or a negative value when the preview can't start. */
    public int RealPlay_V40_jni(int userId, NET_DVR_PREVIEWINFO info, Object callback) {
        return HCNetSDK.getInstance().NET_DVR_RealPlay_V40(userId, info, callback);
    }

    public boolean RealPlay_Stop_jni(int playHandle) {
        return HCNetSDK.getInstance().NET_DVR_StopRealPlay(playHandle);
    }

    /** Moves the preview to another window; a null holder stops drawing. */
    public boolean RealPlaySurfaceChanged_jni(int playHandle, int region, SurfaceHolder holder) {
        return HCNetSDK.getInstance().NET_DVR_RealPlaySurfaceChanged(playHandle, region, holder);
    }

    public boolean RealPlay_Snap(int playHandle, String picturePath) {
        return HCNetSDK.getInstance().NET_DVR_CapturePicture(playHandle, picturePath);
    }
}
