package com.hikvision.open.hikvideoplayer;

/**
 * Stand-in for Hikvision's HikVideoPlayer SDK (not served by any registry; its natives run only on
 * Android devices): a plain player that lets the code run. The library is set up by initLib and
 * released by finish; players come from provideHikVideoPlayer.
 */
public final class HikVideoPlayerFactory {

    private static boolean initialized;

    private HikVideoPlayerFactory() {
    }

    public static void initLib(String appKey, boolean printLog) {
        initialized = true;
    }

    public static void finish() {
        initialized = false;
    }

    public static HikVideoPlayer provideHikVideoPlayer() {
        if (!initialized) {
            throw new IllegalStateException("HikVideoPlayerFactory.initLib has not run");
        }
        return new StandInPlayer();
    }

    /**
     * Plays any non-empty stream address: it reports SUCCESS to the callback; an empty address fails
     * with an error code. A captured picture is a small image written to the given path.
     */
    private static final class StandInPlayer implements HikVideoPlayer {
        private static final int ERROR_NO_URL = 0x10;
        private int lastError;
        private boolean playing;

        @Override
        public boolean startRealPlay(String url, HikVideoPlayerCallback callback) {
            if (url == null || url.isEmpty()) {
                lastError = ERROR_NO_URL;
                return false;
            }
            playing = true;
            lastError = 0;
            callback.onPlayerStatus(HikVideoPlayerCallback.Status.SUCCESS, 0);
            return true;
        }

        @Override
        public boolean stopPlay() {
            playing = false;
            return true;
        }

        @Override
        public int getLastError() {
            return lastError;
        }

        @Override
        public boolean capturePicture(String path) {
            return playing && StandInImage.write(path);
        }

        @Override
        public boolean enableSound(boolean enable) {
            return playing;
        }

        @Override
        public void setHardDecodePlay(boolean hardDecode) {
        }

        @Override
        public void setSmartDetect(boolean smartDetect) {
        }

        @Override
        public void setSurfaceTexture(android.graphics.SurfaceTexture texture) {
        }
    }
}
