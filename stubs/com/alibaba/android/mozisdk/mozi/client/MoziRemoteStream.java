/*
 * Stand-in for the host app's conference SDK client (mozisdk.mozi.client), an RTC engine that is
 * not rebuilt: a stream that the room sends to this client, by its id.
 */
package com.alibaba.android.mozisdk.mozi.client;

public class MoziRemoteStream implements McsStream {
    private final String streamId;

    public MoziRemoteStream(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamId() {
        return streamId;
    }
}
