/*
 * Stand-in for the host app's conference SDK client (mozisdk.mozi.client.stream), an RTC engine
 * that is not rebuilt: hands out a participant's streams.
 */
package com.alibaba.android.mozisdk.mozi.client.stream;

import java.util.List;

public interface StreamProvider<T> {
    List<T> getStreams();
}
