/*
 * Stand-in for the host app's light-app runtime (the conversation list's pull-down of mini apps),
 * which is not rebuilt: the store of the user's mini apps ("my apps" and recently used).
 */
package com.alibaba.lightapp.runtime.pull;

import java.util.List;

import unnamed.MiniAppBean;

public interface IMiniProgramProvider {
    enum DataType {
        MINE, RECENT, FLUSH
    }

    interface OnActionCallback<T> {
        void onSuccess(T result);

        void onError(String errorCode, String errorMsg);
    }

    void add(List<MiniAppBean> apps, DataType dataType, OnActionCallback<Void> callback);
}
