/*
 * Stand-in for the host app's doraemon network statistics (com.alibaba.doraemon.stats), which no
 * registry serves: a module that asks for its traffic to be counted under its own tag.
 */
package com.alibaba.doraemon.stats;

public interface StatsWhiteCallback {
    String getWhiteStatsTag();

    boolean isValid(NetworkStatusMonitor.NetworkStatus networkStatus);

    boolean isWhiteStats();
}
