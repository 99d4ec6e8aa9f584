package com.alibaba.dingtalk.feedback.v2;

/**
 * One feedback sheet shown to the user: its data and how it ended.
 */
public interface IFeedbackSession {

    enum State {
        Closed,
        Jumped,
        Submitted,
        DirectSubmitted
    }

    String getFeedbackId();

    IFeedbackDataCenter getDataCenter();

    void close(State state);
}
