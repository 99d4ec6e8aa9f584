package com.hikvision.open.hikvideoplayer;

import android.graphics.SurfaceTexture;

/**
 * Stand-in for Hikvision's HikVideoPlayer (see HikVideoPlayerFactory): the members the code calls.
 */
public interface HikVideoPlayer {
    boolean startRealPlay(String url, HikVideoPlayerCallback callback);

    boolean stopPlay();

    int getLastError();

    boolean capturePicture(String path);

    boolean enableSound(boolean enable);

    void setHardDecodePlay(boolean hardDecode);

    void setSmartDetect(boolean smartDetect);

    void setSurfaceTexture(SurfaceTexture texture);
}
