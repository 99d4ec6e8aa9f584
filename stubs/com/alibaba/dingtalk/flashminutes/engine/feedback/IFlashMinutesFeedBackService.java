/*
 * Stand-in for the host app's flash-minutes engine (flashminutes.engine.feedback), which no
 * registry serves: the user's score of a minutes document and the tip shown with it.
 */
package com.alibaba.dingtalk.flashminutes.engine.feedback;

public interface IFlashMinutesFeedBackService {

    interface FeedBackChangeListener {
        void notifyFeedBackResult(Integer score, String scoreTip);
    }

    String getScoreTip();

    Integer getScore();

    void notifyFeedBackResult(Integer score, String scoreTip);

    void registerFeedBackResultListener(FeedBackChangeListener listener);

    void setScore(Integer score);

    void setScoreTip(String scoreTip);
}
