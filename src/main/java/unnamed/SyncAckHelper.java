package unnamed;

import com.alibaba.wukong.sync.SyncAck;

public final class SyncAckHelper {
    private SyncAckHelper() {
    }

    /** Acknowledges the sync; a non-empty reason reports it as failed. */
    public static void sendAck(SyncAck ack, String reason) {
        if (ack == null) {
            return;
        }
        if (reason == null || reason.isEmpty()) {
            ack.success();
        } else {
            ack.failed(reason);
        }
    }
}
