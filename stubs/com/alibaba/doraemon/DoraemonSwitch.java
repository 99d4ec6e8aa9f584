/*
 * Stand-in for the host app's doraemon switches (com.alibaba.doraemon), which no registry serves:
 * the log selector that the host's configuration gives (setting host.config.doraemon.log_selector),
 * "" when none.
 */
package com.alibaba.doraemon;

public final class DoraemonSwitch {

    private DoraemonSwitch() {
    }

    public static String getLogSelector() {
        return System.getProperty("host.config.doraemon.log_selector", "");
    }
}
