/*
 * Stand-in for the host app's conference SDK statistics (mozisdk.statistic), not rebuilt: each
 * timed step of a room ends in success or failure and is logged (the statistics upload is not
 * rebuilt).
 */
package com.alibaba.android.mozisdk.statistic;

import android.util.Log;

import unnamed.ConfError;
import unnamed.StatisticRecord;

public class StatisticTracker {
    private static final StatisticTracker INSTANCE = new StatisticTracker();

    public static StatisticTracker getInstance() {
        return INSTANCE;
    }

    public StatisticRecord begin(String roomId, String name) {
        return new StatisticRecord(roomId, name, System.currentTimeMillis());
    }

    public void success(StatisticRecord record) {
        record.finish(true, null);
        Log.i("StatisticTracker", record.toString());
    }

    public void fail(StatisticRecord record, ConfError error) {
        record.finish(false, error);
        Log.i("StatisticTracker", record.toString());
    }
}
