package unnamed;

import com.alibaba.dingtalk.cspacebase.constants.EnumCSpaceSourceOperate;
import com.alibaba.dingtalk.cspacebase.idl.model.CSpaceSourceParam;
import com.alibaba.wukong.im.Conversation;

/** The source of a cloud-space operation started from a chat. */
public final class SpaceSourceBuilder {
    private SpaceSourceBuilder() {
    }

    public static CSpaceSourceParam build(Conversation conversation, EnumCSpaceSourceOperate operate) {
        CSpaceSourceParam param = new CSpaceSourceParam();
        param.source = "im_" + operate.name().toLowerCase(java.util.Locale.ROOT);
        param.conversationId = conversation == null ? null : conversation.conversationId();
        return param;
    }
}
