/*
 * Stand-in for the host app's start-up framework (com.alibaba.dingtalk.startup), which is not
 * rebuilt: what a start-up task is handed when the host's Application runs it.
 */
package com.alibaba.dingtalk.startup;

import android.app.Application;

public class LaunchContext {
    private final Application application;

    public LaunchContext(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
