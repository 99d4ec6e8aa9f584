/*
 * Stand-in for the signalling client of the host's WebRTC build (org.webrtc.mozi, not served; the
 * served org.webrtc has no signalling): the answer to a request, as a string.
 */
package org.webrtc.mozi;

public interface SignalClient {
    interface Ack {
        void call(String response);
    }
}
