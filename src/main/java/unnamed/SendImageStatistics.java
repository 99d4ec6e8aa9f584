/*
 * Starts an offline and an online duration measurement named sendImage, then logs the start time
 * in milliseconds. The statistics artifact is fetched again on each call.
 */
package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

public class SendImageStatistics {
    public static void startSendImageTiming() {
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        statistics.startOffLineDurationStatistics("sendImage");
        statistics.startDurationStatistics("DD", "sendImage", "totalTime");
        ConfLogger.e("sendImage", "sending(发送图片-图片成功) start :" + System.currentTimeMillis());
    }
}
