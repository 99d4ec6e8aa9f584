package com.alibaba.android.dingtalk.interactivecard;

/**
 * The result of an interactive-card data call.
 */
public interface Callback<T> {
    void onSuccess(T data);

    void onFail(String code, String reason);
}
