/*
 * Keeps an in-memory map of punch event statuses keyed by outer id and biz code, and mirrors every
 * change into a persistent data source. The map is shared with a global status hub, which also
 * receives removal notices and a listener that writes replaced statuses to storage. tryLoadData
 * fills the map from storage once, dropping expired entries, until clearStatus empties it and
 * re-arms the load. Event updates either create or refresh statuses, remove them, or mark them
 * finished; each collects the changed entries into a list that is written to storage in one call.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.alibaba.android.dingtalk.smartwork.idl.model.PunchEventSimpleModel;
import com.alibaba.android.dingtalk.smartwork.punchevent.db.PunchEventStatusDataSource;
import com.alibaba.android.dingtalk.smartwork.punchevent.idl.model.PunchEventModel;
import com.alibaba.android.dingtalk.smartwork.statistic.PunchEventRateStatisticListener;
import com.alibaba.doraemon.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class PunchEventStatusManager {
    /**
     * Set by the compare-and-set in tryLoadData so only one caller loads; reset by clearStatus.
     */
    public AtomicBoolean dataLoaded = new AtomicBoolean(false);
    public final PunchEventStatusDataSource dataSource = new PunchEventStatusCache();
    public final Map<String, PunchEventStatus> eventStatusMap = new ConcurrentHashMap<>();

    {
        // Runs for every new manager, handing this instance's map and a storage-writing statistic
        // listener to the shared hub.
        PunchEventStatusHub.getInstance().setStatusMap(eventStatusMap);
        PunchEventStatusHub.getInstance().setStatisticListener(new PunchEventRateStatisticListener() {
            @Override
            public void onReplace(List<PunchEventStatus> statusList) {
                if (CollectionHelper.isEmpty(statusList)) {
                    return;
                }

                final int replaceSize = statusList.size();
                // The list is written as given; the returned count is only logged.
                final int replaceRet = dataSource.replace(statusList);

                ImLogger.log("punch_event", "PunchEventStatusManager", CommonUtils.getAppendString("[Statistic] onReplace replace size=", replaceSize, ", result=", replaceRet));
            }
        });
    }

    public void clearStatus() {
        eventStatusMap.clear();
        dataLoaded.set(false);
    }

    /**
     * Edits the caller's map in place: drops null entries, entries with empty keys and entries
     * whose known status is finish. Keys with no status in memory are kept.
     */
    public void removeFinishedEvents(Map<String, PunchEventModel> eventMap) {
        if (eventMap == null || eventMap.isEmpty()) {
            return;
        }

        final Iterator<Map.Entry<String, PunchEventModel>> iterator = eventMap.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, PunchEventModel> next = iterator.next();
            if (next == null) {
                iterator.remove();
                continue;
            }

            final String key = next.getKey();
            if (TextUtils.isEmpty(key)) {
                iterator.remove();
                continue;
            }

            final PunchEventStatus status = eventStatusMap.get(key);
            if (status == null) {
                continue;
            }
            if (TextUtils.equals(status.status, "finish")) {
                iterator.remove();
            }
        }
    }

    @WorkerThread
    public boolean finishEvents(List<PunchEventSimpleModel> simpleModelList) {
        if (CollectionHelper.isEmpty(simpleModelList)) {
            ImLogger.log("punch_event", "PunchEventStatusManager", "[Status] finishEvent empty list");
            return false;
        }

        final List<PunchEventStatus> dirtyList = new ArrayList<>();

        for (PunchEventSimpleModel eventModel : simpleModelList) {
            if (eventModel == null) {
                continue;
            }

            final String key = PunchEventKeys.buildKey(eventModel.outerId, eventModel.bizCode);
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            final PunchEventStatus eventStatus = eventStatusMap.get(key);
            if (eventStatus == null) {
                continue;
            }

            eventStatus.status = "finish";
            dirtyList.add(eventStatus);
        }

        final int replaceFinishCount = dataSource.replace(dirtyList);

        return replaceFinishCount == dirtyList.size();
    }

    @WorkerThread
    public boolean updateEvents(Collection<PunchEventModel> events, boolean isReplace) {
        if (CollectionHelper.isEmpty(events)) {
            return false;
        }
        // A uid of zero or below is treated as logged out, and nothing changes in memory or
        // storage.
        if (UserContext.currentUid() <= 0) {
            ImLogger.log("punch_event", "PunchEventStatusManager", "[Status] onUpdateEvent is not login");
            return false;
        }
        // True creates or refreshes statuses; false deletes them.
        if (isReplace) {
            return replaceEvents(events);
        } else {
            return removeEvents(events);
        }
    }

    // Loads all stored statuses and drops the expired ones from memory and storage.
    public final void loadAllEventStatus() {
        final Map<String, PunchEventStatus> allStatus = dataSource.queryAll();
        final List<PunchEventStatus> expireEvents = new ArrayList<>();
        final long currentTime = ActivityUtils.getCurrentTime();
        // Entries are removed through the iterator, so the map returned by queryAll must be
        // modifiable.
        final Iterator<Map.Entry<String, PunchEventStatus>> iterator = allStatus.entrySet().iterator();
        while (iterator.hasNext()) {
            final Map.Entry<String, PunchEventStatus> e = iterator.next();
            if (e == null) {
                iterator.remove();
                continue;
            }

            final String key = e.getKey();
            final PunchEventStatus value = e.getValue();
            if (TextUtils.isEmpty(key) || value == null) {
                iterator.remove();
                continue;
            }

            // An entry expires only when the current time is strictly past its end time: an end
            // time of 1000 is kept at time 1000 and dropped at 1001.
            if (currentTime > value.endTime) {
                iterator.remove();
                expireEvents.add(value);
                PunchEventStatusHub.getInstance().onStatusRemoved(value);
            }
        }
        // The map is replaced in full, so statuses held in memory but absent from storage are
        // lost.
        eventStatusMap.clear();
        eventStatusMap.putAll(allStatus);
        ImLogger.log("punch_event", "PunchEventStatusManager", CommonUtils.getAppendString("[Status] queryAllEventStatus expired time, size=", expireEvents.size()));
        dataSource.remove(expireEvents);
    }

    /**
     * Removes matching statuses from memory, tells the hub about each, then deletes them from
     * storage. Returns true whatever the storage result, which is only logged.
     */
    public final boolean removeEvents(@NonNull Collection<PunchEventModel> events) {
        final List<PunchEventStatus> dirtyList = new ArrayList<>();
        for (PunchEventModel eventModel : events) {
            if (eventModel == null) {
                continue;
            }

            final String eventKey = PunchEventKeys.buildKey(eventModel.outerId, eventModel.bizCode);
            if (TextUtils.isEmpty(eventKey)) {
                continue;
            }

            final PunchEventStatus removeEvent = eventStatusMap.remove(eventKey);
            if (removeEvent != null) {
                dirtyList.add(removeEvent);
                PunchEventStatusHub.getInstance().onStatusRemoved(removeEvent);
            }
        }

        final int removeSize = dirtyList.size();
        final int removeRet = dataSource.remove(dirtyList);
        ImLogger.log("punch_event", "PunchEventStatusManager", CommonUtils.getAppendString("[Status] onUpdateEvent remove size=", removeSize, ", result=", removeRet));
        return true;
    }

    /**
     * Creates a status for each unseen key and updates the end time of known ones. Only new
     * statuses and those whose end time changed are written: a stored end time of 100 with an
     * incoming 100 is skipped, while an incoming 200 is updated and written. Always returns true.
     */
    public final boolean replaceEvents(@NonNull Collection<PunchEventModel> events) {
        final List<PunchEventStatus> dirtyList = new ArrayList<>();

        for (PunchEventModel eventModel : events) {
            if (eventModel == null) {
                continue;
            }

            final String eventKey = PunchEventKeys.buildKey(eventModel.outerId, eventModel.bizCode);
            if (TextUtils.isEmpty(eventKey)) {
                continue;
            }

            final PunchEventStatus eventStatus = eventStatusMap.get(eventKey);
            if (eventStatus == null) {
                final PunchEventStatus newStatus = new PunchEventStatus(eventModel.outerId, eventModel.bizCode);
                newStatus.endTime = ConvertUtil.longValue(eventModel.endTime);
                eventStatusMap.put(eventKey, newStatus);
                dirtyList.add(newStatus);
                continue;
            }

            final long oldEndTime = eventStatus.endTime;
            final long replaceEndTime = ConvertUtil.longValue(eventModel.endTime);
            if (oldEndTime != replaceEndTime) {
                // The object is added before its end time changes, but the list holds that same
                // object, so storage receives the new value.
                dirtyList.add(eventStatus);
                eventStatus.endTime = ConvertUtil.longValue(eventModel.endTime);
            }
        }

        final int replaceSize = dirtyList.size();
        final int replaceRet = dataSource.replace(dirtyList);
        ImLogger.log("punch_event", "PunchEventStatusManager", CommonUtils.getAppendString("[Status] onUpdateEvent replace size=", replaceSize, ", result=", replaceRet));
        return true;
    }

    @WorkerThread
    public void tryLoadData() {
        if (UserContext.currentUid() <= 0) {
            ImLogger.log("punch_event", "PunchEventStatusManager", "[Status] tryLoadData is not login");
        } else if (dataLoaded.compareAndSet(false, true)) {
            loadAllEventStatus();
        } else {
            ImLogger.log("punch_event", "PunchEventStatusManager", "[Status] tryLoadData has loaded data");
        }
    }
}
