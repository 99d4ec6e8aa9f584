/*
 * Stand-in for the OWT client's EGL controller type (owt.conference.egl) in the host's conference
 * SDK: an EGL context made for one renderer.
 */
package owt.conference.egl;

import org.webrtc.mozi.EglBase;

public interface EglController {
    EglBase.Context getSharedContext();

    int[] getConfigAttributes();
}
