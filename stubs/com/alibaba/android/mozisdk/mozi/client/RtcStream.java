/*
 * Stand-in for the host app's conference SDK client (mozisdk.mozi.client), an RTC engine that is
 * not rebuilt: one RTC stream (audio or video) of a participant.
 */
package com.alibaba.android.mozisdk.mozi.client;

public interface RtcStream {
    String getStreamId();
}
