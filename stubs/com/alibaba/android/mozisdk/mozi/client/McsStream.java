/*
 * Stand-in for the host app's conference SDK client (mozisdk.mozi.client), an RTC engine that is
 * not rebuilt: one media stream of a meeting, by its id.
 */
package com.alibaba.android.mozisdk.mozi.client;

public interface McsStream {
    String getStreamId();
}
