/*
 * Stand-in for the host app's Flutter integration (com.alibaba.dingtalk.flutterimpl), which is not
 * rebuilt: a Flutter page container that runs host API plug-ins.
 */
package com.alibaba.dingtalk.flutterimpl.platform.plugin;

public interface IPluginExecutorGetter {
    IPluginExecutor getPluginExecutor();
}
