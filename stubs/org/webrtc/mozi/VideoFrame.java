/*
 * Stand-in for the video frame of the host's WebRTC build (org.webrtc.mozi, not served): WebRTC's
 * frame (the served org.webrtc.VideoFrame) with the source's SSRC and the key-frame flag.
 */
package org.webrtc.mozi;

public class VideoFrame extends org.webrtc.VideoFrame {
    private final long ssrc;
    private final boolean keyframe;

    public VideoFrame(Buffer buffer, int rotation, long timestampNs, long ssrc, boolean keyframe) {
        super(buffer, rotation, timestampNs);
        this.ssrc = ssrc;
        this.keyframe = keyframe;
    }

    public long getSsrc() {
        return ssrc;
    }

    public boolean isKeyframe() {
        return keyframe;
    }
}
