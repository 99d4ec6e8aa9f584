/*
 * Stand-in for the host app's conference SDK (mozisdk.conf), which is not rebuilt: a member's
 * stream in the meeting, by its id, and how far this client has subscribed it.
 */
package com.alibaba.android.mozisdk.conf;

public class ConfStream {
    public enum SubscribeState {
        NotSubscribed,
        Subscribing,
        Subscribed
    }

    private final String streamId;
    private volatile SubscribeState subscribeState = SubscribeState.NotSubscribed;

    public ConfStream(String streamId) {
        this.streamId = streamId;
    }

    public String getStreamId() {
        return streamId;
    }

    public SubscribeState getSubscribeState() {
        return subscribeState;
    }

    public void setSubscribeState(SubscribeState state) {
        subscribeState = state;
    }

    public String getLogInfo() {
        return "[" + streamId + ", " + subscribeState + "]";
    }
}
