/*
 * Stand-in for the host app's config centre (not rebuilt): switches known by a key of their own,
 * each in its module.
 */
package com.alibaba.android.dingtalk.config.base.constant;

public enum GaeaConfigKey {
    ENABLE_INIT_WATCH_SERVICE(Module.GENERAL, "enable_init_watch_service");

    public final Module module;
    public final String key;

    GaeaConfigKey(Module module, String key) {
        this.module = module;
        this.key = key;
    }
}
