package unnamed;

import com.alibaba.dingtalk.flashminutes.engine.FlashMinutesEngine;
import com.alibaba.dingtalk.flashminutes.idl.model.QueryPlayInfo;
import com.alibaba.dingtalk.flashminutes.idl.model.TokenAndTaskId;

/** A recording's play info from the minutes service. */
public class PlayInfoRepository {
    public void queryPlayInfo(TokenAndTaskId request, QueryCallback<QueryPlayInfo> callback) {
        if (request == null || request.taskId == null) {
            callback.onException("400", "no task", null);
            return;
        }
        FlashMinutesEngine.getInstance().queryPlayInfo(request.taskId, callback::onLoadSuccess);
    }
}
