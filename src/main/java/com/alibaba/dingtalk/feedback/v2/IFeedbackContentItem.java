package com.alibaba.dingtalk.feedback.v2;

/** One row of the feedback sheet's content list, by the view type that shows it. */
public interface IFeedbackContentItem {
    int getViewType();
}
