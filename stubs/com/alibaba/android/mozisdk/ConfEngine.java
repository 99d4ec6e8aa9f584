/*
 * Stand-in for the host app's conference SDK (mozisdk), which is not rebuilt: the engine and the
 * session the user is in now (none until the host joins one).
 */
package com.alibaba.android.mozisdk;

import com.alibaba.android.mozisdk.conf.IConfSession;

public class ConfEngine {

    private static final ConfEngine INSTANCE = new ConfEngine();

    private volatile IConfSession currentSession;

    public static ConfEngine getInstance() {
        return INSTANCE;
    }

    public IConfSession getCurrentSession() {
        return currentSession;
    }

    public void setCurrentSession(IConfSession session) {
        currentSession = session;
    }
}
