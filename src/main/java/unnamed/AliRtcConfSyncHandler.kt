/*
 * Registers a sync handler for conference push models and hands each received batch, with its ack,
 * to a ConfPushProcessor built around a DuplicateMessageFilter. Launcher.start creates the handler
 * from a Context and adds it to the SyncService singleton. The private constructor makes start the
 * only way to create one. Both onReceived and start first check the hot-patch hook and, when the
 * hook supports the call, forward it there and skip the local body.
 */
package unnamed

import android.content.Context

import com.alibaba.android.dingtalk.classroom.biz.base.push.idl.model.AliRtcConfPushModel
import com.alibaba.android.mozisdk.mozi.idl.push.DuplicateMessageFilter
import com.alibaba.wukong.sync.SyncAck
import com.alibaba.wukong.sync.SyncDataHandler
import com.alibaba.wukong.sync.SyncService
import com.alibaba.wukong.sync.SyncType
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class AliRtcConfSyncHandler private constructor(
    context: Context
) : SyncDataHandler<AliRtcConfPushModel>(
    SyncType.SYNC_A,
    "58",
    58000,
    AliRtcConfPushModel::class.java
) {

    private val messageHandler: ConfPushProcessor

    init {
        messageHandler = ConfPushProcessor(DuplicateMessageFilter(context))
    }

    override fun onReceived(list: List<AliRtcConfPushModel>?, ack: SyncAck?) {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "1509586696")) {
            change!!.`ipc$dispatch`("1509586696", arrayOf<Any?>(this, list, ack))
            return
        }
        // The list and ack are passed on unchanged, nulls included, so ConfPushProcessor decides
        // what an empty or missing batch means.
        messageHandler.process(list, ack)
    }

    companion object Launcher {

        // Hot-patch dispatch hook
        @Transient
        private var `$ipChange`: IpChange? = null

        @JvmStatic
        fun start(context: Context) {
            val change = `$ipChange`
            if (AndroidInstantRuntime.support(change, "-608246094")) {
                change!!.`ipc$dispatch`("-608246094", arrayOf<Any?>(this, context))
                return
            }
            // Registered with the sync service, which keeps it.
            SyncService.getInstance().addSyncDataHandler(AliRtcConfSyncHandler(context))
        }

    }

}
