/*
 * Displays the "title" argument, or an empty string when it is missing, and dismisses the
 * enclosing dialog when the close view is tapped. It is shown inside
 * FeedbackEndDialogContainerFragment, which supplies the arguments.
 */
package com.alibaba.dingtalk.feedback.v2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alibaba.android.dingtalkbase.DingtalkBaseFragment
import unnamed.R

class FeedbackEndDialogContentFragment : DingtalkBaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.feedback_fragment_layout_feedback_end
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.feedback_end_title).text =
            arguments?.getString("title") ?: ""
        view.findViewById<View>(R.id.close)
            .setOnClickListener(
                object : View.OnClickListener {
                    // The cast requires a DialogFragment parent; the isAdded check avoids
                    // dismissing one that is already removed.
                    override fun onClick(v: View) {
                        (parentFragment as DialogFragment)
                            .takeIf { it.isAdded }
                            ?.dismissAllowingStateLoss()
                    }
                })
    }

    companion object {}
}
