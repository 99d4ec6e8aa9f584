/*
 * Stand-in for the host app's Flutter interface (com.alibaba.dingtalk.flutterinterface), which is
 * not rebuilt: a host API's answer to a Flutter page.
 */
package com.alibaba.dingtalk.flutterinterface.plugin;

public class FlutterAPIResponse {
    public Object result;
    public boolean keepCallback;
    public int errorCode;
    public String errorMessage;
}
