/*
 * Stand-in for the host app's doraemon statistics (com.alibaba.doraemon.statistics), which no
 * registry serves: timed statistics, started by name and kept with their start times, then with
 * their durations once ended.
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

    public final Map<String, Long> durations = new ConcurrentHashMap<>();

    private void end(String key) {
        Long start = started.remove(key);
        if (start != null) {
            durations.put(key, System.currentTimeMillis() - start);
        }
    }

    public void startOffLineSubDurationStatistics(String name, String sub) {
        started.put("offline/" + name + "/" + sub, System.currentTimeMillis());
    }

    public void endOffLineSubDurationStatistics(String name, String sub) {
        end("offline/" + name + "/" + sub);
    }

    public void endOffLineDurationStatistics(String name) {
        end("offline/" + name);
    }

    public void endDurationStatistics(String module, String name, String measure) {
        end(module + "/" + name + "/" + measure);
    }
}
