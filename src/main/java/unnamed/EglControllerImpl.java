package unnamed;

import org.webrtc.mozi.EglBase;

import owt.conference.egl.EglController;

/**
 * An EGL controller for one renderer: the context it shares and the EGL config it asks for.
 */
public class EglControllerImpl implements EglController {
    public final EglBase.Context sharedContext;
    public final int[] configAttributes;

    public EglControllerImpl(EglBase.Context sharedContext, int[] configAttributes) {
        this.sharedContext = sharedContext;
        this.configAttributes = configAttributes;
    }

    @Override
    public EglBase.Context getSharedContext() {
        return sharedContext;
    }

    @Override
    public int[] getConfigAttributes() {
        return configAttributes;
    }
}
