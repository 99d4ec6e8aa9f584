package unnamed;

import com.alibaba.wukong.sync.SyncAck;

public final class SyncAckUtils {
    private SyncAckUtils() {
    }

    public static void ack(SyncAck ack) {
        if (ack != null) {
            ack.success();
        }
    }
}
