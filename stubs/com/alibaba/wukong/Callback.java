/*
 * Stand-in for the host app's IM SDK (com.alibaba.wukong.Callback), which no registry serves: the
 * result callback of an asynchronous call.
 */
package com.alibaba.wukong;

public interface Callback<T> {
    void onSuccess(T result);

    void onProgress(T data, int progress);

    void onException(String code, String reason);
}
