package unnamed

import android.os.Handler
import android.os.Message

import com.alibaba.dingtalk.flashminutes.detail.video.interfaces.FlashMinutesPlayInfoCallBack
import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine
import com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo
import com.alibaba.dingtalk.flashminutes.idl.model.TokenAndTaskId

class FlashMinutesPlayInfoPresenter {
    private var handler: Handler? = null
    private var retryCount = 0
    private var callback: FlashMinutesPlayInfoCallBack? = null
    fun clear() {
        // Cancels any pending poll and drops the callback, so late responses report to nobody.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        callback = null
    }

    private fun queryPlayInfo() {
        // retryCount grows once per successful response. That allows at most 11 queries, about 3 s
        // apart, before a timeout failure.
        if (retryCount > 10) {
            FlashMinutesLogger.log(TAG, "queryPlayInfo timeout")
            callback?.queryFail()
            clear()
            return
        }
        val flashMinutesEngine = FlashMinutesEngine.getInstance()
        val flashMinutes = flashMinutesEngine.flashMinutes
        val taskId = flashMinutes?.uniqueInfo?.taskId
        // A missing taskId or -1 logs and schedules nothing more. Polling stops without calling
        // the callback.
        if (taskId != null && taskId != -1L) {
            val playInfoRepository = PlayInfoRepository()
            val tokenAndTaskId = TokenAndTaskId()
            tokenAndTaskId.taskId = taskId
            playInfoRepository.queryPlayInfo(tokenAndTaskId, object : QueryCallback<QueryPlayInfo?>() {
                override fun onLoadSuccess(queryPlayInfo: QueryPlayInfo?) {
                    retryCount++
                    if (queryPlayInfo?.statusCode != null && queryPlayInfo.statusCode == 200) {
                        // && binds tighter than ||. So polling continues while audioProcessStatus
                        // is 0 or the audio URL is null or empty.
                        if (queryPlayInfo.audioProcessStatus != null && queryPlayInfo.audioProcessStatus == 0 || queryPlayInfo.mobileAudioUrl == null || queryPlayInfo.mobileAudioUrl.length == 0) {
                            FlashMinutesLogger.log(TAG, "queryPlayInfo: $retryCount")
                            handler?.sendEmptyMessageDelayed(100, FLASH_MINUTES_POLLING_INTERVAL)
                        } else {
                            callback?.querySuccess(queryPlayInfo)
                            clear()
                        }
                    } else {
                        callback?.queryFail()
                        clear()
                    }
                }

                override fun onException(errCode: String?, errMsg: String?, throwable: Throwable?) {
                    FlashMinutesLogger.log(TAG, "queryPlayInfo code:$errCode reason:$errMsg")
                    callback?.queryFail()
                    clear()
                }
            })
        } else {
            FlashMinutesLogger.log(TAG, "queryPlayInfo taskId value invalid")
        }
    }

    fun startPolling(callBack: FlashMinutesPlayInfoCallBack?) {
        callback = callBack
        retryCount = 0
        // Handler() without a Looper binds to the calling thread's looper, so this must run on a
        // looper thread.
        handler = Handler(object : Handler.Callback {
            override fun handleMessage(message: Message): Boolean {
                if (message.what == 100) {
                    queryPlayInfo()
                }
                return false
            }
        })
        // The first query is also delayed by the 3 s interval.
        handler?.sendEmptyMessageDelayed(100, FLASH_MINUTES_POLLING_INTERVAL)
    }

    companion object {
        private const val TAG = "FlashMinutesPlayInfoPresenter"
        private const val FLASH_MINUTES_POLLING_INTERVAL: Long = 3 * 1000
    }
}
