/*
 * Stand-in for the host app's base library IPC (dingtalkbase.bizframework.ipc), which no registry
 * serves: the listener of an API call made across processes.
 */
package com.alibaba.android.dingtalkbase.bizframework.ipc;

public interface IApiEventListener {
    void onDataReceived(Object data);

    void onException(String code, String reason);
}
