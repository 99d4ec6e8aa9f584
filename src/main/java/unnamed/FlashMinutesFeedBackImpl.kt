package unnamed

import com.alibaba.dingtalk.flashminutes.engine.IFlashMinutes
import com.alibaba.dingtalk.flashminutes.engine.feedback.IFlashMinutesFeedBackService

class FlashMinutesFeedBackImpl(flashMinutes: IFlashMinutes) : BaseFlashMinutesService(flashMinutes), IFlashMinutesFeedBackService {
    private var listener: IFlashMinutesFeedBackService.FeedBackChangeListener? = null
    private var score: Int? = 0
    private var scoreTip: String? = ""
    override fun getScoreTip(): String? {
        return scoreTip
    }

    override fun getScore(): Int? {
        return score
    }

    /**
     * Fields are stored before the listener fires, so a listener that reads getScore or
     * getScoreTip sees the new values.
     */
    override fun notifyFeedBackResult(score: Int?, scoreTip: String?) {
        this.score = score
        this.scoreTip = scoreTip
        listener?.notifyFeedBackResult(score, scoreTip)
    }

    /**
     * Only one listener is held, and registering another replaces it.
     */
    override fun registerFeedBackResultListener(listener: IFlashMinutesFeedBackService.FeedBackChangeListener) {
        this.listener = listener
    }

    /**
     * Unlike notifyFeedBackResult, this does not notify the listener.
     */
    override fun setScore(score: Int?) {
        this.score = score
    }

    override fun setScoreTip(scoreTip: String?) {
        this.scoreTip = scoreTip
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener means the destroyed service keeps no reference to it.
        listener = null
    }
}
