/*
 * Stand-in for the host app's Flutter integration (com.alibaba.dingtalk.flutterimpl), which is not
 * rebuilt: the answer of a host API that a Flutter page called.
 */
package com.alibaba.dingtalk.flutterimpl.platform.plugin;

import com.alibaba.dingtalk.flutterinterface.plugin.FlutterAPIResponse;

public interface IAPICallback {
    void onCallback(FlutterAPIResponse response);
}
