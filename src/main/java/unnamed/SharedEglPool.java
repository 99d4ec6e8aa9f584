/*
 * Singleton pool whose create builds a fresh EGL controller from the shared context and config
 * attributes on every call. The tag argument is not used, and the pool keeps no reference to what
 * it creates.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.webrtc.mozi.EglBase;

import owt.conference.egl.EglController;
import owt.conference.egl.EglPool;

public class SharedEglPool implements EglPool {

    public static SharedEglPool instance = new SharedEglPool();

    private SharedEglPool() {
    }

    public static SharedEglPool getInstance() {
        return instance;
    }

    @Override
    @NonNull
    public EglController create(@Nullable EglBase.Context sharedEglContext, @NonNull int[] configAttributes, String tag) {
        return new EglControllerImpl(sharedEglContext, configAttributes);
    }

    @Override
    public void release() {

    }
}
