package com.alibaba.dingtalk.feedback.v2;

import androidx.fragment.app.Fragment;

import com.alibaba.dingtalk.feedback.widget.dialog.AbstractFixedThemeBottomSheetDialogContainerFragment;

/**
 * The bottom sheet of a feedback session.
 */
public class FeedbackDialogContainerFragment extends AbstractFixedThemeBottomSheetDialogContainerFragment {

    public FeedbackSession feedbackSession;

    @Override
    public Fragment createContentFragment() {
        return new FeedbackDialogFragmentV2();
    }

    @Override
    public void onCancel(android.content.DialogInterface dialog) {
        super.onCancel(dialog);
        if (feedbackSession != null) {
            feedbackSession.close(IFeedbackSession.State.Closed);
        }
    }
}
