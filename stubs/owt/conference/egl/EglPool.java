/*
 * Stand-in for the OWT client's EGL pool type (owt.conference.egl) in the host's conference SDK:
 * where the client asks for the EGL contexts of its renderers.
 */
package owt.conference.egl;

import org.webrtc.mozi.EglBase;

public interface EglPool {
    EglController create(EglBase.Context sharedEglContext, int[] configAttributes, String tag);

    void release();
}
