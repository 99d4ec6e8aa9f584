/*
 * Stand-in for the video sink of the host's WebRTC build (org.webrtc.mozi, not served).
 */
package org.webrtc.mozi;

public interface VideoSink {
    void onFrame(VideoFrame frame);
}
