package com.alibaba.dingtalk.feedback.v2;

import androidx.fragment.app.FragmentActivity;

import feedbackserver.FeedbackServer;
import unnamed.IFeedbackDataConfig;

/**
 * A feedback sheet for one scene (e.g. "tele_feedback" when a meeting ends): shown in a bottom
 * sheet when the feedback service has one for the scene; a submitted answer goes to the service
 * and a thanks sheet follows.
 */
public class FeedbackSession implements IFeedbackSession {

    public final String feedbackId;
    public final FeedbackDataCenter dataCenter;
    public FragmentActivity activity;
    public FeedbackDialogContainerFragment container;
    public State closedAs;

    public FeedbackSession(String feedbackId, FeedbackDataCenter dataCenter) {
        this.feedbackId = feedbackId;
        this.dataCenter = dataCenter;
    }

    /**
     * Shows the scene's sheet over the activity; null when the service has none.
     */
    public static FeedbackSession show(FragmentActivity activity, String scene, String feedbackId) {
        IFeedbackDataConfig config = FeedbackServer.fetchConfig(scene);
        if (config == null) {
            return null;
        }
        FeedbackSession session = new FeedbackSession(feedbackId,
                new FeedbackDataCenter(config, new IFeedbackDataCenter.Biz(scene, config.reduceText != null), FeedbackServer.newTraceId()));
        session.activity = activity;
        session.container = new FeedbackDialogContainerFragment();
        session.container.feedbackSession = session;
        session.container.show(activity.getSupportFragmentManager(), "feedback_" + feedbackId);
        return session;
    }

    @Override
    public String getFeedbackId() {
        return feedbackId;
    }

    @Override
    public IFeedbackDataCenter getDataCenter() {
        return dataCenter;
    }

    /**
     * Ends the sheet once; a submitted answer is sent and thanked for.
     */
    @Override
    public void close(State state) {
        if (closedAs != null) {
            return;
        }
        closedAs = state;
        if (container != null && container.isAdded()) {
            container.dismissAllowingStateLoss();
        }
        IFeedbackDataCenter.Result result = dataCenter.result;
        FeedbackServer.submit(feedbackId + "|" + state + "|" + result.selectedItem + "|" + result.reasons + "|" + result.reduceChecked);
        if ((state == State.Submitted || state == State.DirectSubmitted) && activity != null
                && dataCenter.dataConfig.thanksText != null) {
            FeedbackEndDialogContainerFragment.newInstance(dataCenter.dataConfig.thanksText)
                    .show(activity.getSupportFragmentManager(), "feedback_end_" + feedbackId);
        }
    }
}
