package com.alibaba.dingtalk.feedback.v2;

import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.IFeedbackDataConfig;

/**
 * The data of a feedback sheet: what it asks, the user's answer so far, and who hears of a choice.
 */
public interface IFeedbackDataCenter {

    interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    interface CheckResultListener {
        void onPass();

        void onReject(String trace, String reason);
    }

    /**
     * The answer: the choice picked (a header's type), the reasons ticked, and "ask less often".
     */
    class Result {
        public Integer selectedItem;
        public final Set<String> reasons = new LinkedHashSet<>();
        public boolean reduceChecked;
    }

    /**
     * The business the sheet belongs to, and whether it offers "ask less often".
     */
    class Biz {
        public final String name;
        public final boolean isReducePopEnabled;

        public Biz(String name, boolean isReducePopEnabled) {
            this.name = name;
            this.isReducePopEnabled = isReducePopEnabled;
        }
    }

    IFeedbackDataConfig getDataConfig();

    Result getResult();

    Biz getBiz();

    String getFeedbackTraceId();

    void registerOnItemSelectedListener(OnItemSelectedListener listener);

    void unregisterOnItemSelectedListener(OnItemSelectedListener listener);

    /**
     * The user picks the choice at the index of the config's headers.
     */
    void select(int index);

    void toggleReason(String reason);

    void checkResultIfValid(CheckResultListener listener);
}
