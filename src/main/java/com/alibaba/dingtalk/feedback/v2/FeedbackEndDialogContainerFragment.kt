/*
 * Shows a non-draggable bottom sheet that dismisses itself two seconds after it starts.
 * newInstance stores the tip text under "title". createContentFragment hands that same bundle to
 * FeedbackEndDialogContentFragment, which reads the key.
 */
package com.alibaba.dingtalk.feedback.v2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.dingtalk.feedback.widget.dialog.AbstractBottomSheetDialogContainerFragment
import unnamed.MainHandler

class FeedbackEndDialogContainerFragment : AbstractBottomSheetDialogContainerFragment() {
    override fun createContentFragment(): Fragment {
        val feedbackEndDialogContentFragment = FeedbackEndDialogContentFragment()
        feedbackEndDialogContentFragment.arguments = arguments
        return feedbackEndDialogContentFragment
    }

    override fun onStart() {
        super.onStart()
        // The isAdded check skips a sheet the user already closed, and allowing state loss lets
        // the dismissal run after state is saved. Every onStart posts another timer.
        MainHandler.getInstance().postDelayed(object : Runnable {
            override fun run() {
                if (isAdded) {
                    dismissAllowingStateLoss()
                }
            }
        }, 2000)
    }

    override fun isDraggable(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun newInstance(
            submitTips: String
        ): FeedbackEndDialogContainerFragment {
            val feedbackEndDialogContainerFragment = FeedbackEndDialogContainerFragment()
            val args = Bundle()
            args.putString("title", submitTips)
            feedbackEndDialogContainerFragment.arguments = args
            return feedbackEndDialogContainerFragment
        }
    }
}
