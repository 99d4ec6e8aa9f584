/*
 * Stand-in for the host app's smart-work module, which is not rebuilt: the store of punch-event
 * statuses that its status manager writes through.
 */
package com.alibaba.android.dingtalk.smartwork.punchevent.db;

import java.util.List;
import java.util.Map;

import unnamed.PunchEventStatus;

public interface PunchEventStatusDataSource {
    /** Writes the statuses (new or changed); the number written. */
    int replace(List<PunchEventStatus> statusList);

    /** Deletes the statuses; the number deleted. */
    int remove(List<PunchEventStatus> statusList);

    /** The signed-in user's statuses by their key. */
    Map<String, PunchEventStatus> queryAll();
}
