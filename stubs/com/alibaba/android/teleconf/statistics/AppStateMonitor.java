/*
 * Stand-in for the host app's conference statistics (teleconf.statistics), which no registry
 * serves: the calls recorded since the app started, and when the last one was recorded.
 */
package com.alibaba.android.teleconf.statistics;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class AppStateMonitor {
    public final List<long[]> calls = new ArrayList<>();
    private long lastRecordTime = -1_000_000L;

    public synchronized void recordCall(long callerId, long timeMs, boolean alerted, boolean missed) {
        calls.add(new long[]{callerId, timeMs, alerted ? 1 : 0, missed ? 1 : 0});
        lastRecordTime = SystemClock.elapsedRealtime();
    }

    public synchronized long getLastRecordTime() {
        return lastRecordTime;
    }

    public synchronized void reset() {
        calls.clear();
        lastRecordTime = -1_000_000L;
    }
}
