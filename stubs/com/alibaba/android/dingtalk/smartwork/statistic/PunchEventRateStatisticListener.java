/*
 * Stand-in for the host app's smart-work module, which is not rebuilt: what the punch statistics
 * tell when statuses are to be written.
 */
package com.alibaba.android.dingtalk.smartwork.statistic;

import java.util.List;

import unnamed.PunchEventStatus;

public interface PunchEventRateStatisticListener {
    void onReplace(List<PunchEventStatus> statusList);
}
