package com.alibaba.dingtalk.feedback.v2;

import android.content.Context;

import com.alibaba.doraemon.Doraemon;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.IFeedbackDataConfig;
import unnamed.R;

/**
 * A sheet's data: an answer is valid once a choice is picked.
 */
public class FeedbackDataCenter implements IFeedbackDataCenter {

    public final IFeedbackDataConfig dataConfig;
    public final Biz biz;
    public final String feedbackTraceId;
    public final Result result = new Result();
    public final List<OnItemSelectedListener> listeners = new CopyOnWriteArrayList<>();

    public FeedbackDataCenter(IFeedbackDataConfig dataConfig, Biz biz, String feedbackTraceId) {
        this.dataConfig = dataConfig;
        this.biz = biz;
        this.feedbackTraceId = feedbackTraceId;
    }

    @Override
    public IFeedbackDataConfig getDataConfig() {
        return dataConfig;
    }

    @Override
    public Result getResult() {
        return result;
    }

    @Override
    public Biz getBiz() {
        return biz;
    }

    @Override
    public String getFeedbackTraceId() {
        return feedbackTraceId;
    }

    @Override
    public void registerOnItemSelectedListener(OnItemSelectedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterOnItemSelectedListener(OnItemSelectedListener listener) {
        listeners.remove(listener);
    }

    /**
     * A new choice drops the reasons ticked for the old one.
     */
    @Override
    public void select(int index) {
        if (index < 0 || index >= dataConfig.headers.size()) {
            return;
        }
        int type = dataConfig.headers.get(index).type;
        if (result.selectedItem == null || result.selectedItem != type) {
            result.reasons.clear();
        }
        result.selectedItem = type;
        for (OnItemSelectedListener listener : listeners) {
            listener.onItemSelected(index);
        }
    }

    @Override
    public void toggleReason(String reason) {
        if (!result.reasons.remove(reason)) {
            result.reasons.add(reason);
        }
    }

    @Override
    public void checkResultIfValid(CheckResultListener listener) {
        if (result.selectedItem == null) {
            Context context = Doraemon.getContext();
            listener.onReject(feedbackTraceId, context.getString(R.string.dt_feedback_choose_first));
        } else {
            listener.onPass();
        }
    }
}
