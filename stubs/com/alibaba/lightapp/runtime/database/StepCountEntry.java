/*
 * Stand-in for the host app's light-app runtime step counter (lightapp.runtime.database), which no
 * registry serves: the "stepcount" table's row, by day of the year.
 */
package com.alibaba.lightapp.runtime.database;

import com.alibaba.bee.impl.table.BaseTableEntry;
import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.DBTable;

@DBTable(name = "stepcount")
public class StepCountEntry extends BaseTableEntry {
    @DBColumn(sort = 1, name = "dayYear")
    public int dayYear;
    @DBColumn(sort = 2, name = "year")
    public int year;
    @DBColumn(sort = 3, name = "timestamp")
    public long timestamp;
    @DBColumn(sort = 4, name = "stepCountNumber")
    public int stepCountNumber;
    @DBColumn(sort = 5, name = "totalStep")
    public int totalSteps;
    @DBColumn(sort = 6, name = "status")
    public int status;
    @DBColumn(sort = 7, name = "uid")
    public long uid;

    public static StepCountEntry fromObject(StepCountObject object) {
        StepCountEntry entry = new StepCountEntry();
        entry._id = object.id;
        entry.timestamp = object.timestamp;
        entry.stepCountNumber = object.steps;
        entry.totalSteps = object.totalSteps;
        entry.status = object.status;
        entry.uid = object.uid;
        return entry;
    }

    public StepCountObject toObject() {
        StepCountObject object = new StepCountObject();
        object.id = _id;
        object.timestamp = timestamp;
        object.steps = stepCountNumber;
        object.totalSteps = totalSteps;
        object.status = status;
        object.uid = uid;
        return object;
    }
}
