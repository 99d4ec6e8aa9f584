/*
 * Stand-in for the host app's feed upload (dingtalk.feedscore.upload), which no registry serves:
 * how often and how far apart a failed upload is tried again.
 */
package com.alibaba.android.dingtalk.feedscore.upload;

public interface RetryStrategy {
    int retry();

    long getInterval(int retry);
}
