/*
 * Stand-in for the host app's conference SDK (mozisdk.conf.virtualbg): the virtual-background
 * service of a live session, as the meeting's screens use it.
 */
package com.alibaba.android.mozisdk.conf.virtualbg;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.android.mozisdk.mozi.client.virtualbg.IVBInitListener;

public interface VirtualBackgroundService {
    void init();

    void setSelectedVirtualBg(String name);

    String getSelectedVirtualBgName();

    void addVBInitListener(IVBInitListener listener);

    void removeVBInitListener(IVBInitListener listener);

    void addVBSecurityReviewListener(IVBReviewListener listener);

    void removeVBSecurityReviewListener(IVBReviewListener listener);

    Bitmap getBitmapFromName(Context context, String key);

    Bitmap getBlackBackground();

    void preInitSegment();

    void setVirtualBgEnable(boolean enable);
}
