/*
 * Stand-in for the host app's conference SDK (mozisdk.conf), not rebuilt: a listener of a stream's
 * video frames.
 */
package com.alibaba.android.mozisdk.conf;

public interface VideoFrameListener {
    void onFrame(Frame frame);
}
