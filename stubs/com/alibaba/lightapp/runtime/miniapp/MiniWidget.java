/*
 * Stand-in for the host app's light-app runtime (com.alibaba.lightapp.runtime), which is not
 * rebuilt: the widget engine renders a mini app's widget template with the data it is given. Here
 * a widget shows its name and data as text (its template can't be had); a widget without a name
 * falls back; press() is a user's press on one of the widget's buttons, which the widget sends to
 * its host as callback data.
 */
package com.alibaba.lightapp.runtime.miniapp;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import unnamed.WidgetRequestData;

public class MiniWidget implements IMiniWidget {

    public final TextView view;
    public ICallback callback;
    public STATE state = STATE.INIT;
    public WidgetRequestData data;
    public JSONObject extras;

    public MiniWidget(Context context) {
        view = new TextView(context);
        view.setPadding(24, 24, 24, 24);
    }

    @Override
    public void setCallback(ICallback callback) {
        this.callback = callback;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void init(WidgetRequestData data, JSONObject extras) {
        update(data, extras);
    }

    @Override
    public void update(WidgetRequestData data, JSONObject extras) {
        this.data = data;
        this.extras = extras;
        if (data == null || data.data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.widgetName)) {
            state = STATE.FALLBACK;
            view.setText(data.data.toJSONString());
        } else {
            state = STATE.RENDERED;
            view.setText(data.widgetName + ": " + data.data.toJSONString());
        }
        view.setOnClickListener(null);
        if (callback != null) {
            callback.onSizeChange(data.uniqueId, view.getWidth(), view.getHeight());
        }
    }

    @Override
    public void showLoadingView() {
        state = STATE.LOADING;
        view.setText("…");
    }

    @Override
    public void showErrorView(String message, boolean retryAble, View.OnClickListener retryListener) {
        state = STATE.ERROR;
        view.setText(message == null ? "!" : message);
        view.setOnClickListener(retryAble ? retryListener : null);
    }

    @Override
    public STATE getState() {
        return state;
    }

    @Override
    public void destroy() {
        callback = null;
    }

    /**
     * The user presses a button of the rendered widget.
     */
    public void press(String actionId, String value) {
        if (callback != null && data != null) {
            JSONObject pressed = new JSONObject();
            pressed.put("actionId", actionId);
            pressed.put("value", value);
            callback.onCallbackData(data.uniqueId, pressed);
        }
    }
}
