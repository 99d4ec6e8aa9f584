/*
 * Stand-in for the host app's base library RPC (dingtalkbase.rpc), which no registry serves: the
 * listener of one RPC's result.
 */
package com.alibaba.android.dingtalkbase.rpc;

public interface ApiEventListener<T> {
    void onDataReceived(T result);

    void onProgress(Object obj, int progress);

    void onException(String code, String reason);
}
