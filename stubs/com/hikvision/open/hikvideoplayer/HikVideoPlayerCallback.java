package com.hikvision.open.hikvideoplayer;

/**
 * Stand-in for Hikvision's player callback (see HikVideoPlayerFactory): the playing state.
 */
public interface HikVideoPlayerCallback {
    enum Status {
        SUCCESS, FAILED, EXCEPTION, FINISH
    }

    void onPlayerStatus(Status status, int lastError);
}
