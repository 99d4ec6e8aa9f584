package unnamed

import com.alibaba.dingtalk.feedback.v2.IFeedbackContentItem

class SectionTitleItem(val sectionTitle: String) : IFeedbackContentItem {
    override fun getViewType(): Int {
        // Always 6, whatever sectionTitle holds.
        return 6
    }
}
