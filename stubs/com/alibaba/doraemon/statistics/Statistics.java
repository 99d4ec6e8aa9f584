/*
 * Stand-in for the host app's doraemon statistics (com.alibaba.doraemon.statistics), which no
 * registry serves: timed statistics, started by name and kept with their start times.
 */
package com.alibaba.doraemon.statistics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Statistics {
    public final Map<String, Long> started = new ConcurrentHashMap<>();

    public void startOffLineDurationStatistics(String name) {
        started.put("offline/" + name, System.currentTimeMillis());
    }

    public void startDurationStatistics(String module, String name, String measure) {
        started.put(module + "/" + name + "/" + measure, System.currentTimeMillis());
    }
}
