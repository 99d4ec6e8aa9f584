/*
 * Stand-in for the host app's conference SDK client (mozisdk.mozi.client), an RTC engine that is
 * not rebuilt: one participant of a meeting and the provider of its streams.
 */
package com.alibaba.android.mozisdk.mozi.client;

public interface RtcParticipant {
    com.alibaba.android.mozisdk.mozi.client.stream.StreamProvider<RtcStream> getStreamProvider();
}
