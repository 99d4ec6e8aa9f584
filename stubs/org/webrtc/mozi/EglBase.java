/*
 * Stand-in for the EGL wrapper of the host's WebRTC build (org.webrtc.mozi, not served): the EGL
 * context that renderers share.
 */
package org.webrtc.mozi;

public interface EglBase {
    interface Context {
    }
}
