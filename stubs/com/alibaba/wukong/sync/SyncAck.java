/*
 * Stand-in for the host app's IM SDK sync (com.alibaba.wukong.sync), which no registry serves: a
 * handler's answer to one push. It records the answer, the way the sync channel reads it back.
 */
package com.alibaba.wukong.sync;

public class SyncAck {
    /**
     * null until answered, then "success" or the failure reason.
     */
    public volatile String result;

    public void success() {
        result = "success";
    }

    public void failed(String reason) {
        result = reason;
    }
}
