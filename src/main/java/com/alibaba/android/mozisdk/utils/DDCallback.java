/*
 * Callback contract that reports either a result value or a ConfError failure.
 */
package com.alibaba.android.mozisdk.utils;

import unnamed.ConfError;

/**
 * 统一回调，只回调成功/失败
 */
public interface DDCallback<T> {

    void onSuccess(T t);

    void onFail(ConfError error);

}
