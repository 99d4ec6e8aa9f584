/*
 * Keeps step-count records in a "stepcount" table of a database reached through DBManager. The
 * manager is obtained once when the lazily built singleton is constructed. insertStep and saveStep
 * add a row keyed by the timestamp's year and day of year, and updateStep rewrites four columns by
 * _id. The query methods map cursor rows back to StepCountObject ordered by timestamp, and
 * trimOverflow deletes the oldest rows once a cap is passed. Most public methods synchronize on
 * the instance, so they run one at a time. Most methods first offer the call to $ipChange dispatch
 * and return its result if it takes it.
 */
package unnamed;

import android.database.Cursor;

import com.alibaba.android.dingtalkbase.performance.CalendarProvider;
import com.alibaba.bee.DBManager;
import com.alibaba.bee.DatabaseUtils;
import com.alibaba.bee.SQLiteStatement;
import com.alibaba.bee.impl.table.BaseTableEntry;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.lightapp.runtime.database.StepCountEntry;
import com.alibaba.lightapp.runtime.database.StepCountObject;
import com.alibaba.wukong.im.IMEngine;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class StepCountStore {
    /**
     * Volatile, so the double-checked lazy creation in getInstance hands out a fully built store.
     */
    public static volatile StepCountStore instance;
    private static transient IpChange $ipChange;
    /**
     * Row count above which trimOverflow prunes. It is mutable and static, so it applies to the
     * one shared store.
     */
    public static int sMaxCapacity = 1000;
    public DBManager dbManager;

    /**
     * Building the singleton launches IMEngine with the app context, then asks it for the
     * DBManager that every write and query uses.
     */
    private StepCountStore() {
        IMEngine.launch(AppContextProvider.getInstance().getContext());
        this.dbManager = IMEngine.getIMService(DBManager.class);
    }

    public static StepCountStore getInstance() {
        if (AndroidInstantRuntime.support($ipChange, "1108746449")) {
            return (StepCountStore) $ipChange.ipc$dispatch("1108746449", new Object[0]);
        }
        if (instance == null) {
            synchronized (StepCountStore.class) {
                if (instance == null) {
                    instance = new StepCountStore();
                }
            }
        }
        return instance;
    }

    /**
     * buildUpdateSql("stepcount", "_id", "timestamp", "status") gives "UPDATE stepcount SET
     * timestamp=?,status=? WHERE _id=?". The column placeholders come first and the key last, so
     * values must be bound in that order.
     */
    public static String buildUpdateSql(String table, String keyColumn, String... columns) {
        if (AndroidInstantRuntime.support($ipChange, "837232352")) {
            return (String) $ipChange.ipc$dispatch("837232352", new Object[]{table, keyColumn, columns});
        }
        boolean first = true;
        DDStringBuilder ddStringBuilder = DDStringBuilderProxy.getDDStringBuilder();
        ddStringBuilder.append("UPDATE ");
        ddStringBuilder.append(table);
        ddStringBuilder.append(" SET ");
        for (String column : columns) {
            // The flag keeps a comma from appearing before the first column.
            if (first) {
                first = false;
            } else {
                ddStringBuilder.append(",");
            }
            ddStringBuilder.append(column);
            ddStringBuilder.append("=?");
        }
        ddStringBuilder.append(" WHERE ");
        ddStringBuilder.append(keyColumn);
        ddStringBuilder.append("=?");
        return ddStringBuilder.toString();
    }

    public final int insertStep(final StepCountObject stepCountObject) {
        if (AndroidInstantRuntime.support($ipChange, "-2073909132")) {
            return ((Integer) $ipChange.ipc$dispatch("-2073909132", new Object[]{this, stepCountObject})).intValue();
        }
        final StepCountEntry stepCountEntry = new StepCountEntry();
        Calendar calendar = CalendarProvider.getCalendar();
        calendar.setTimeInMillis(stepCountObject.timestamp);
        // Field 6 is Calendar.DAY_OF_YEAR and field 1 is Calendar.YEAR. This pair is what the
        // day-based queries filter on.
        stepCountEntry.dayYear = calendar.get(6);
        stepCountEntry.stepCountNumber = stepCountObject.steps;
        stepCountEntry.totalSteps = stepCountObject.totalSteps;
        stepCountEntry.year = calendar.get(1);
        stepCountEntry.timestamp = stepCountObject.timestamp;
        stepCountEntry.status = stepCountObject.status;
        stepCountEntry.uid = stepCountObject.uid;
        // Written inside the Runnable, which can only capture a final holder. It reaches 1 right
        // after execute runs, so a failure before that leaves the return value at 0.
        final AtomicInteger atomicInteger = new AtomicInteger(0);
        try {
            this.dbManager.execInTransaction(getDatabaseName(), new Runnable() {
                private static transient IpChange $ipChange;

                @Override
                public void run() {
                    if (AndroidInstantRuntime.support($ipChange, "1284932389")) {
                        $ipChange.ipc$dispatch("1284932389", new Object[]{this});
                        return;
                    }
                    // The insert statement is compiled anew on each call inside the transaction
                    // and closed at the end.
                    SQLiteStatement compileStatement = StepCountStore.this.dbManager.compileStatement(StepCountStore.this.getDatabaseName(), StepCountEntry.class, DatabaseUtils.getInsertStatement(StepCountEntry.class, "stepcount"));
                    stepCountEntry.bindArgs(compileStatement);
                    compileStatement.execute();
                    compileStatement.clearBindings();
                    atomicInteger.incrementAndGet();
                    compileStatement.close();
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return atomicInteger.intValue();
    }

    /**
     * Counts rows with a full query and prunes only when the count passes sMaxCapacity. Returns
     * true only when the delete ran; it returns false on a null cursor, a count at or below the
     * cap, or any exception.
     */
    public synchronized boolean trimOverflow() {
        if (AndroidInstantRuntime.support($ipChange, "1093941732")) {
            return ((Boolean) $ipChange.ipc$dispatch("1093941732", new Object[]{this})).booleanValue();
        }
        Cursor cursor = null;
        try {
            DDStringBuilder ddStringBuilder = DDStringBuilderProxy.getDDStringBuilder();
            ddStringBuilder.append("abs(").append("timestamp").append(") ");
            cursor = this.dbManager.query(getDatabaseName(), StepCountEntry.class, "stepcount", BaseTableEntry.getColumnNames(StepCountEntry.class), null, null, ddStringBuilder.toString(), null);
            if (cursor == null || cursor.getCount() <= sMaxCapacity) {
                return false;
            }
            // Pruning leaves half the cap. For example, 1,200 rows against a cap of 1,000 deletes
            // 1,200 - 500 = 700 rows.
            int count = cursor.getCount() - (sMaxCapacity / 2);
            DDStringBuilder deleteSql = DDStringBuilderProxy.getDDStringBuilder();
            // With 700 this builds "delete from stepcount where _id in (select _id from stepcount
            // order by timestamp limit 0,700)", which removes the oldest rows by timestamp.
            deleteSql.append("delete from ").append("stepcount").append(" where ").append("_id").append(" in (").append("select ").append("_id").append(" from ").append("stepcount").append(" order by ").append("timestamp").append(" limit 0,").append(count).append(")");
            this.dbManager.execRaw(getDatabaseName(), deleteSql.toString());
            ImLogger.info("lightapp", "stepcount", "reduceCapacity");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (cursor != null) {
                // The cursor is closed on every path, including the early false return and the
                // exception path.
                cursor.close();
            }
        }
    }

    /**
     * A null object is ignored, and the count returned by insertStep is discarded.
     */
    public synchronized void saveStep(StepCountObject stepCountObject) {
        if (AndroidInstantRuntime.support($ipChange, "-850117386")) {
            $ipChange.ipc$dispatch("-850117386", new Object[]{this, stepCountObject});
        } else if (stepCountObject != null) {
            insertStep(stepCountObject);
        }
    }

    public synchronized void updateStep(StepCountObject stepCountObject) {
        if (AndroidInstantRuntime.support($ipChange, "-1906980731")) {
            $ipChange.ipc$dispatch("-1906980731", new Object[]{this, stepCountObject});
        } else if (stepCountObject != null) {
            // The row is matched by the converted entry's _id, so the object must carry the id of
            // a stored row.
            final StepCountEntry fromObject = StepCountEntry.fromObject(stepCountObject);
            try {
                this.dbManager.execInTransaction(getDatabaseName(), new Runnable() {
                    private static transient IpChange $ipChange;

                    @Override
                    public void run() {
                        if (AndroidInstantRuntime.support($ipChange, "-1202580444")) {
                            $ipChange.ipc$dispatch("-1202580444", new Object[]{this});
                            return;
                        }
                        // Builds "UPDATE stepcount SET
                        // timestamp=?,stepCountNumber=?,status=?,totalStep=? WHERE _id=?". The
                        // bind call below follows that order, with _id last.
                        SQLiteStatement compileStatement = StepCountStore.this.dbManager.compileStatement(StepCountStore.this.getDatabaseName(), StepCountEntry.class, StepCountStore.buildUpdateSqlForColumns("stepcount", "_id", "timestamp", "stepCountNumber", "status", "totalStep"));
                        compileStatement.bindAllArgsAsStrings(String.valueOf(fromObject.timestamp), String.valueOf(fromObject.stepCountNumber), String.valueOf(fromObject.status), String.valueOf(fromObject.totalSteps), String.valueOf(fromObject._id));
                        compileStatement.execute();
                        compileStatement.clearBindings();
                        compileStatement.close();
                    }
                }, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the rows from the day offsetDays away from the given date onward in that year,
     * ordered by timestamp; there is no upper bound on the day. For example, day 70 of 2020 with
     * an offset of -30 gives rows with dayYear >= 40 and year 2020.
     */
    public synchronized List<StepCountObject> getStepsBeforeDate(Calendar calendar, int offsetDays) {
        if (AndroidInstantRuntime.support($ipChange, "1784562765")) {
            return (List) $ipChange.ipc$dispatch("1784562765", new Object[]{this, calendar, Integer.valueOf(offsetDays)});
        }
        Calendar startCalendar = CalendarProvider.getCalendar();
        startCalendar.setTime(calendar.getTime());
        startCalendar.add(6, offsetDays);
        int dayOfYear = startCalendar.get(6);
        int year = startCalendar.get(1);
        // When the offset crosses into the previous year, query from the given date instead.
        if (calendar.get(1) > startCalendar.get(1)) {
            dayOfYear = calendar.get(6);
            year = calendar.get(1);
        }
        ImLogger.info("step", "stepcount", "getMonthAgoStepsByDayOfYear getStepsByDayOfYear: year=" + year + ", dayOfYear=" + dayOfYear);
        // A day at or below 0, or a year before 2016, yields null without a query. A null cursor
        // and any exception also give null, while no matching rows give an empty list.
        if (dayOfYear > 0 && year >= 2016) {
            Cursor cursor = null;
            try {
                cursor = this.dbManager.query(getDatabaseName(), StepCountEntry.class, "stepcount", BaseTableEntry.getColumnNames(StepCountEntry.class), "dayYear >= ? AND year = ?", new String[]{String.valueOf(dayOfYear), String.valueOf(year)}, "timestamp", null);
                ArrayList<StepCountObject> arrayList = new ArrayList<>();
                if (cursor == null) {
                    return null;
                }
                while (cursor.moveToNext()) {
                    StepCountEntry stepCountEntry = new StepCountEntry();
                    stepCountEntry.fillWithCursor(cursor);
                    arrayList.add(stepCountEntry.toObject());
                }
                return arrayList;
            } catch (Exception e) {
                ImLogger.info("step", "stepcount", TextJoiner.join("getHistoryStepsByDayOfYear exception:", e.getMessage()));
                e.printStackTrace();
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * Returns one day's rows ordered by timestamp, with the same null rules as getStepsBeforeDate.
     */
    public synchronized List<StepCountObject> getStepsByDayOfYear(int year, int dayOfYear) {
        if (AndroidInstantRuntime.support($ipChange, "-87279923")) {
            return (List) $ipChange.ipc$dispatch("-87279923", new Object[]{this, Integer.valueOf(year), Integer.valueOf(dayOfYear)});
        } else if (dayOfYear <= 0 || year < 2016) {
            return null;
        } else {
            Cursor cursor = null;
            try {
                cursor = this.dbManager.query(getDatabaseName(), StepCountEntry.class, "stepcount", BaseTableEntry.getColumnNames(StepCountEntry.class), "dayYear = ? AND year = ?", new String[]{String.valueOf(dayOfYear), String.valueOf(year)}, "timestamp", null);
                ArrayList<StepCountObject> arrayList = new ArrayList<>();
                if (cursor == null) {
                    return null;
                }
                while (cursor.moveToNext()) {
                    StepCountEntry stepCountEntry = new StepCountEntry();
                    stepCountEntry.fillWithCursor(cursor);
                    arrayList.add(stepCountEntry.toObject());
                }
                return arrayList;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Not synchronized. Unlike the day queries, a null cursor yields an empty list here, and only
     * an exception yields null.
     */
    public final List<StepCountObject> queryAllSteps() {
        if (AndroidInstantRuntime.support($ipChange, "-2084390527")) {
            return (List) $ipChange.ipc$dispatch("-2084390527", new Object[]{this});
        }
        Cursor cursor = null;
        try {
            cursor = this.dbManager.query(getDatabaseName(), StepCountEntry.class, "stepcount", BaseTableEntry.getColumnNames(StepCountEntry.class), null, null, "timestamp", null);
            ArrayList<StepCountObject> arrayList = new ArrayList<>();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    StepCountEntry stepCountEntry = new StepCountEntry();
                    stepCountEntry.fillWithCursor(cursor);
                    arrayList.add(stepCountEntry.toObject());
                }
            }
            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Runs only when Doraemon reports debug mode, and reads every row through queryAllSteps.
     */
    public void dumpDebugSteps() {
        if (AndroidInstantRuntime.support($ipChange, "243171094")) {
            $ipChange.ipc$dispatch("243171094", new Object[]{this});
            return;
        }
        if (Doraemon.getRunningMode() != Doraemon.MODE_DEBUG) {
            return;
        }
        List<StepCountObject> queryAllSteps = queryAllSteps();
        if (queryAllSteps == null) {
            return;
        }
        for (StepCountObject stepCountObject : queryAllSteps) {
        }
    }

    public String getDatabaseName() {
        if (AndroidInstantRuntime.support($ipChange, "-1201504902")) {
            return (String) $ipChange.ipc$dispatch("-1201504902", new Object[]{this});
        }
        // Fixed database name, used by every query and transaction of this store unless the call
        // is dispatched.
        return "0.db";
    }

    /**
     * Forwards the varargs column list unchanged to buildUpdateSql.
     */
    public static String buildUpdateSqlForColumns(String table, String keyColumn, String... columns) {
        return buildUpdateSql(table, keyColumn, columns);
    }

    /**
     * Static accessor for a store's DBManager.
     */
    public static DBManager getDbManager(StepCountStore stepCountStore) {
        return stepCountStore.dbManager;
    }
}
