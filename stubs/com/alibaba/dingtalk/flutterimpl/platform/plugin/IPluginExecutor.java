/*
 * Stand-in for the host app's Flutter integration (com.alibaba.dingtalk.flutterimpl), which is not
 * rebuilt: a Flutter page's runner of host API plug-ins.
 */
package com.alibaba.dingtalk.flutterimpl.platform.plugin;

import com.alibaba.dingtalk.flutterinterface.plugin.FlutterAPIRequest;

public interface IPluginExecutor {
    void execute(FlutterAPIRequest request, IAPICallback callback);
}
