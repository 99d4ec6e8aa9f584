package com.hikvision.netsdk;

import android.view.SurfaceHolder;

/**
 * Stand-in for HCNetSDK's preview parameters (see HCNetSDK): channel, stream type, blocking mode
 * and the window to draw in.
 */
public class NET_DVR_PREVIEWINFO {
    public int lChannel;
    public int dwStreamType;
    public int bBlocked;
    public SurfaceHolder hHwnd;
}
