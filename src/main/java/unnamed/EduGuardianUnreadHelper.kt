package unnamed

import com.alibaba.android.dingtalkim.imtools.EduGroupUtils
import com.alibaba.android.dingtalkim.plugin.impl.education.bean.CustomUnreadTypeEnum
import com.alibaba.wukong.im.Message

object EduGuardianUnreadHelper {

    fun handleEduGuardianMessage(newMsg: Message?) {
        if (newMsg == null) {
            return
        }
        val conversation = newMsg.conversation()
        // Only unread guardian messages in education group conversations get the custom unread
        // mark. All others are ignored.
        if (EduGroupUtils.isEduGroupConversation(conversation) && EduGroupUtils.isGuardianMessage(conversation, newMsg) && MessageUtils.isUnreadMessage(newMsg)) {
            UnreadNotifier.markCustomUnread(newMsg, conversation, CustomUnreadTypeEnum.EduGuardian)
        }
    }
}
