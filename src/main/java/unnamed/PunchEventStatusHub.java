package unnamed;

import com.alibaba.android.dingtalk.smartwork.statistic.PunchEventRateStatisticListener;

import java.util.Map;

/** Where the punch module's statistics find the statuses in memory and hand writes back. */
public final class PunchEventStatusHub {
    private static final PunchEventStatusHub INSTANCE = new PunchEventStatusHub();

    public Map<String, PunchEventStatus> statusMap;
    public PunchEventRateStatisticListener statisticListener;

    public static PunchEventStatusHub getInstance() {
        return INSTANCE;
    }

    public void setStatusMap(Map<String, PunchEventStatus> statusMap) {
        this.statusMap = statusMap;
    }

    public void setStatisticListener(PunchEventRateStatisticListener listener) {
        this.statisticListener = listener;
    }

    public void onStatusRemoved(PunchEventStatus status) {
        ImLogger.log("punch_event", "PunchEventStatusHub", "removed " + PunchEventKeys.buildKey(status.outerId, status.bizCode));
    }
}
