/*
 * Handles sync pushes of live dynamic message models and turns them into a red-point count
 * broadcast. onReceived acknowledges the batch, then for each non-null model converts
 * redPointCount, compares it with LiveRedPointStore and, only on a change, stores it and has
 * notifyDynamicMsgCount dispatch live.onDynamicMsgCountChange with the count. Each method first
 * hands off to an installed hot patch when AndroidInstantRuntime reports one.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.idl.models.LiveDynamicMsgModel;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wukong.sync.SyncAck;
import com.alibaba.wukong.sync.SyncDataHandler;
import com.alibaba.wukong.sync.SyncType;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.List;

/**
 * Live 动态消息红点数同步
 */
public class LiveDynamicMsgSyncHandler extends SyncDataHandler<LiveDynamicMsgModel> {
    private static transient IpChange $ipChange;

    public final void notifyDynamicMsgCount(int count) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "890068447")) {
            change.ipc$dispatch("890068447", new Object[]{this, count});
            return;
        }
        JSONObject result = new JSONObject();
        result.put("count", count);
        EventDispatcher.dispatch("live.onDynamicMsgCountChange", false, result);
    }

    public LiveDynamicMsgSyncHandler() {
        super(SyncType.SYNC_A, "10", 10005, LiveDynamicMsgModel.class);
    }

    @Override
    public void onReceived(List<LiveDynamicMsgModel> models, SyncAck ack) {
        IpChange change = $ipChange;
        if (AndroidInstantRuntime.support(change, "-1580639182")) {
            change.ipc$dispatch("-1580639182", new Object[]{this, models, ack});
            return;
        }
        // Acknowledging before the payload check means empty or null batches are still
        // acknowledged.
        if (ack != null) {
            ack.success();
        }
        if (models == null || models.isEmpty()) {
            LiveLogger.log("[SYNC] live sync dynamic msg empty");
            return;
        }

        for (LiveDynamicMsgModel model : models) {
            if (model == null) {
                continue;
            }

            int count = ValueUtils.toInt(model.redPointCount);
            LiveLogger.log(TextUtil.concat("[SYNC] live sync dynamic ms, redPointCount=", String.valueOf(count)));
            int pre = LiveRedPointStore.getCount();
            // Each model is compared with the value the previous one stored; e.g. stored 0 and
            // counts [3, 3] give one store and one event, so the last non-null model decides the
            // final count.
            if (pre != count) {
                LiveRedPointStore.setCount(count);
                notifyDynamicMsgCount(count);
            }
        }
    }
}
