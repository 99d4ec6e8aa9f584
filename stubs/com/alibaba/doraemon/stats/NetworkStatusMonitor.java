/*
 * Stand-in for the host app's doraemon network statistics (com.alibaba.doraemon.stats), which no
 * registry serves: the white-listed modules' tags by which the traffic is counted.
 */
package com.alibaba.doraemon.stats;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetworkStatusMonitor {
    public enum NetworkStatus { WIFI, MOBILE, NONE }

    private static final List<StatsWhiteCallback> CALLBACKS = new CopyOnWriteArrayList<>();

    public static void registerWhiteCallback(StatsWhiteCallback callback) {
        CALLBACKS.add(callback);
    }

    /** The tags under which traffic is counted now. */
    public static List<String> whiteTags() {
        List<String> tags = new ArrayList<>();
        for (StatsWhiteCallback callback : CALLBACKS) {
            String tag = callback.getWhiteStatsTag();
            if (tag != null) {
                tags.add(tag);
            }
        }
        return tags;
    }
}
