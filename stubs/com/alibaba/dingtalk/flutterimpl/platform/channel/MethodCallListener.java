/*
 * Stand-in for the host app's Flutter integration (com.alibaba.dingtalk.flutterimpl), which is not
 * rebuilt: what a channel plug-in does with a call from Dart (its method and arguments).
 */
package com.alibaba.dingtalk.flutterimpl.platform.channel;

import io.flutter.plugin.common.MethodChannel;

import unnamed.KeyValueHolder;

public interface MethodCallListener {
    void onMethodCall(KeyValueHolder args, MethodChannel.Result result);
}
