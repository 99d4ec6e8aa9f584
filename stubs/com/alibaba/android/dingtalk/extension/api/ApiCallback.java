package com.alibaba.android.dingtalk.extension.api;

/** Stand-in for the host app's extension API (not rebuilt): the answer to an API call. */
public interface ApiCallback<T> {

    void onSuccess(T result);

    void onException(String code, String message);
}
