package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

/**
 * A plug-in of the conference screen: the host binds it to the session it shows and unbinds it
 * when the session ends.
 */
public class BaseConfPlugin {
    private IConfSession confSession;

    public void attachSession(IConfSession confSession) {
        this.confSession = confSession;
    }

    public void release() {
        confSession = null;
    }

    public void bindConfSession(IConfSession confSession) {
        attachSession(confSession);
    }

    public void unbindConfSession() {
        release();
    }

    public IConfSession getConfSession() {
        return confSession;
    }
}
