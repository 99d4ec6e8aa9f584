/*
 * Stand-in for the host app's doraemon statistics (com.alibaba.doraemon.statistics), which no
 * registry serves: timed statistics, started by name and kept with their start times, then with
 * their durations once ended; and monitoring points, registered with their dimension and measure
 * names, then committed to: a commit to a point not registered fails, and only the registered
 * names of a commit are kept; count events are kept beside them.
 */
package com.alibaba.doraemon.statistics;

import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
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

    private final Map<String, Object[]> points = new ConcurrentHashMap<>();
    /** The commits, each as "module/point {name=value, ...}" with dimensions and measures. */
    public final List<String> commits = new CopyOnWriteArrayList<>();

    public void register(String module, String point, DimensionSet dimensions, MeasureSet measures) {
        points.put(module + "/" + point, new Object[]{dimensions, measures});
    }

    public void commit(String module, String point, DimensionValueSet dimensionValues, MeasureValueSet measureValues) {
        Object[] registered = points.get(module + "/" + point);
        if (registered == null) {
            throw new IllegalStateException("monitoring point not registered: " + module + "/" + point);
        }
        Map<String, Object> values = new TreeMap<>();
        for (Map.Entry<String, String> value : dimensionValues.values.entrySet()) {
            if (((DimensionSet) registered[0]).names.contains(value.getKey())) {
                values.put(value.getKey(), value.getValue());
            }
        }
        for (Map.Entry<String, Double> value : measureValues.values.entrySet()) {
            if (((MeasureSet) registered[1]).names.contains(value.getKey())) {
                values.put(value.getKey(), value.getValue());
            }
        }
        commits.add(module + "/" + point + " " + values);
    }

    /** A count event, kept among the commits as "module/point arg=value". */
    public void commitCountEvent(String module, String point, String arg, double value) {
        commits.add(module + "/" + point + " " + arg + "=" + value);
    }
}
