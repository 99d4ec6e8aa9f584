/*
 * Stand-in for the host app's user module statistics (user.statistic), which no registry serves:
 * page performance marks by page tag and step, and the failures reported.
 */
package com.alibaba.android.user.statistic;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PerformanceStatistics {
    private static final PerformanceStatistics INSTANCE = new PerformanceStatistics();

    public final List<String> marks = new CopyOnWriteArrayList<>();

    public static PerformanceStatistics getInstance() {
        return INSTANCE;
    }

    public void beginSub(String tag, String step) {
        marks.add("begin " + tag + "/" + step);
    }

    public void endSub(String tag, String step) {
        marks.add("end " + tag + "/" + step);
    }

    public void commitFailed(String tag, String code) {
        marks.add("failed " + tag + "/" + code);
    }
}
