/*
 * Stand-in for the host app's light-app runtime (com.alibaba.lightapp.runtime), which is not
 * rebuilt: a mini-app widget that renders data given by its host, and its callbacks.
 */
package com.alibaba.lightapp.runtime.miniapp;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

import unnamed.WidgetRequestData;

public interface IMiniWidget {

    enum STATE {
        INIT,
        LOADING,
        RENDERED,
        ERROR,
        FALLBACK
    }

    interface ICallback {
        void onProcess(int process);

        void onFinish();

        void onSizeChange(String uniqueId, float width, float height);

        void onException(String uniqueId, int errorCode, String errorMsg, boolean retryAble);

        void onCallbackData(String uniqueId, JSONObject data);

        void onNewFormatData(long uniqueTag, long cardId, JSONObject data, int scene);
    }

    void setCallback(ICallback callback);

    View getView();

    void init(WidgetRequestData data, JSONObject extras);

    void update(WidgetRequestData data, JSONObject extras);

    void showLoadingView();

    void showErrorView(String message, boolean retryAble, View.OnClickListener retryListener);

    STATE getState();

    void destroy();
}
