package com.alibaba.dingtalk.dingtalkframework.api.plugin;

/** Stand-in for the host app's plug-in framework (not rebuilt): whether the host keeps a plug-in's instance. */
public enum PluginCacheType {
    CACHE,
    NO_CACHE
}
