/*
 * Handles member status pushes for a class conference. extractModel pulls the member status model
 * out of a conference push. handlePush logs one line per non-null user, then converts the whole
 * user list to MoziConfUserModel and dispatches it as a ConfMemberPushEvent through the dispatcher
 * singleton. describeUser builds each log line from the user's ids, attend state, camera and mic
 * status. Every method first offers the call to the hot-patch hook and returns the hook's result
 * instead when the hook supports it.
 */
package unnamed

import com.alibaba.android.dingtalk.classroom.biz.base.push.idl.model.AliRtcConfMemberStatusPushModel
import com.alibaba.android.dingtalk.classroom.biz.base.push.idl.model.AliRtcConfPushModel
import com.alibaba.android.dingtalk.classroom.biz.base.rpc.idl.model.ClassConfUserModel
import com.alibaba.android.mozisdk.conf.ConfMember
import com.alibaba.android.mozisdk.mozi.idl.models.MoziConfUserModel
import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushEvent
import com.alibaba.android.mozisdk.mozi.idl.push.ConfPushEventDispatcher
import com.alibaba.android.mozisdk.utils.DDLog
import com.android.alibaba.ip.runtime.AndroidInstantRuntime
import com.android.alibaba.ip.runtime.IpChange

class ClassConfMemberStatusHandler : BaseConfPushHandler<AliRtcConfMemberStatusPushModel>(2) {

    /**
     * A null id, camera or mic status leaves its label with nothing after it. For example, a user
     * with only userId 7 logs "receive member status push uid: 7, pid: ,attend:…,cam:,mic:".
     */
    private fun describeUser(user: ClassConfUserModel): String {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "-1578681156")) {
            return change!!.`ipc$dispatch`("-1578681156", arrayOf<Any?>(this, user)) as String
        }
        val sb = StringBuilder()
        sb.append("receive member status push ")
        sb.append("uid: ")
        user.userId?.let {
            sb.append(it)
        }
        sb.append(", pid: ")
        user.participantId?.let {
            sb.append(it)
        }
        sb.append(",attend:")
        sb.append(ConfMember.AttendState.fromServerState(user.attendStatus.asInt()))
        sb.append(",cam:")
        user.cameraStatus?.let {
            sb.append(it.toInt())
        }
        sb.append(",mic:")
        user.micStatus?.let {
            sb.append(it.toInt())
        }
        return sb.toString()
    }

    /**
     * A null user list skips both logging and dispatch. An empty list logs nothing but still
     * dispatches an event.
     */
    override fun handlePush(pushModel: AliRtcConfMemberStatusPushModel) {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "-2096616199")) {
            change!!.`ipc$dispatch`("-2096616199", arrayOf<Any?>(this, pushModel))
            return
        }

        val memberUserList = pushModel.userList
        memberUserList?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val user = iterator.next()
                user?.let {
                    val log = describeUser(it)
                    // Each user is written at error level under a fixed tag.
                    DDLog.e("ClassroomConfMemberStatusPushHandler", log)
                }
            }

            val event = ConfPushEvent.ConfMemberPushEvent().apply {
                confId = pushModel.conferenceId
                // Converts pushModel.userList as a whole, so null entries that the logging loop
                // skipped are still handed to convertList.
                userModels = ModelConverter.convertList(pushModel.userList, MoziConfUserModel::class.java)
            }
            ConfPushEventDispatcher.getInstance().dispatchPushEvent(event)
        }
    }

    /**
     * Returns null for a null conference push; otherwise returns the member status model it
     * carries, which may itself be null.
     */
    override fun extractModel(aliRtcConfPushModel: AliRtcConfPushModel?): AliRtcConfMemberStatusPushModel? {
        val change = `$ipChange`
        if (AndroidInstantRuntime.support(change, "139721315")) {
            return change!!.`ipc$dispatch`("139721315", arrayOf<Any?>(this, aliRtcConfPushModel)) as AliRtcConfMemberStatusPushModel?
        }
        return aliRtcConfPushModel?.aliRtcConfMemberStatusPushModel
    }

    companion object {
        // Hot-patch dispatch hook
        @Transient
        private var `$ipChange`: IpChange? = null
    }
}
