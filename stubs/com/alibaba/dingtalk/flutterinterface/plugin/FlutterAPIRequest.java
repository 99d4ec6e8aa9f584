/*
 * Stand-in for the host app's Flutter interface (com.alibaba.dingtalk.flutterinterface), which is
 * not rebuilt: a Flutter page's call of a host API (plug-in service, action, JSON arguments).
 */
package com.alibaba.dingtalk.flutterinterface.plugin;

public class FlutterAPIRequest {
    public String serviceName;
    public String actionName;
    public String argJson;
    public boolean async;
}
