package unnamed;

import com.alibaba.android.dingtalk.classroom.biz.base.push.idl.model.AliRtcConfPushModel;
import com.alibaba.android.mozisdk.mozi.idl.push.DuplicateMessageFilter;
import com.alibaba.wukong.sync.SyncAck;

import java.util.Collections;
import java.util.List;

/**
 * Takes the pushes of the AliRtc conference topic: acknowledges them, leaves out those that came
 * before, and hands each to the handler of its type.
 */
public class ConfPushProcessor {
    public final DuplicateMessageFilter filter;
    public final List<BaseConfPushHandler<?>> handlers =
            Collections.<BaseConfPushHandler<?>>singletonList(new ClassConfMemberStatusHandler());

    public ConfPushProcessor(DuplicateMessageFilter filter) {
        this.filter = filter;
    }

    public void process(List<AliRtcConfPushModel> pushModels, SyncAck ack) {
        if (ack != null) {
            ack.success();
        }
        if (pushModels == null) {
            return;
        }
        for (AliRtcConfPushModel pushModel : pushModels) {
            if (pushModel == null || pushModel.type == null || filter.isDuplicate(pushModel.messageId)) {
                continue;
            }
            for (BaseConfPushHandler<?> handler : handlers) {
                if (handler.type == pushModel.type) {
                    handler.handle(pushModel);
                }
            }
        }
    }
}
