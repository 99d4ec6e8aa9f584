/*
 * Stand-in for the host app's conference SDK (mozisdk.conf), not rebuilt: a video frame as the SDK
 * hands it to its frame listeners.
 */
package com.alibaba.android.mozisdk.conf;

import android.graphics.YuvImage;

public interface Frame {
    long getSsrc();

    int getHeight();

    int getWidth();

    int getRotation();

    boolean isKeyframe();

    YuvImage getYuvImage();
}
