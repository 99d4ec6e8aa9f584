/*
 * Stores interactive card objects in a per-account SQLite table through DBManager, implementing
 * the local data source contract. Reads go through queryByCondition or queryByUniqueId, which map
 * each cursor row to an InteractiveCardObject via toCardObject and the shared column index cache.
 * Writes go through merge, bulkMerge, update and updateVersions. Before writing, these first
 * filter incoming cards through getValidCardObject, which compares each card with its stored row
 * using the IDataStrategy set by setUpdateStrategy. Every database call resolves the database name
 * again through getDbName, so the current open id picks the file. Multi-row operations wrap their
 * work in begin, setTransactionSuccessful and end calls, and report counts and errors to
 * PerformanceMonitor.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.IDataStrategy;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.ILocalDataSource;
import com.alibaba.android.dingtalk.interactivecard.datacenter.datasource.local.db.CardInfoEntry;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.DynamicDataPullConfigObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.InteractiveCardObject;
import com.alibaba.android.dingtalk.interactivecard.datacenter.models.RenderTemplateObject;
import com.alibaba.bee.DBManager;
import com.alibaba.bee.DatabaseUtils;
import com.alibaba.bee.SQLiteStatement;
import com.alibaba.bee.impl.table.BaseTableEntry;
import com.alibaba.bee.impl.table.TableEntry;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;
import com.alibaba.wukong.auth.AuthService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class InteractiveCardDbSource implements ILocalDataSource<InteractiveCardObject> {

    private static final String TAG = "DbDataSourceImpl";

    /**
     * Maps a column name to its cursor index for every query this instance runs. getColumnIndex
     * fills it lazily and nothing in this class clears it, so it relies on every cursor handed to
     * toCardObject having the same column layout. The queries here keep that layout because they
     * project DatabaseUtils.getColumnNames(CardInfoEntry.class).
     */
    public final Map<String, Integer> columnIndexCache = new HashMap<>();

    public final DBManager dbManager = DBManager.getInstance();
    /**
     * Decides whether an incoming card may replace a stored one. While it is null,
     * getValidCardObject rejects every card that already has a stored row and updateVersions skips
     * every existing card, so only new instance ids get written.
     */
    public IDataStrategy<InteractiveCardObject> dataStrategy;

    @Override
    public InteractiveCardObject queryByUniqueId(long uniqueId) {
        // Zero and negative ids return null before any query, the same answer a missing row gives.
        if (uniqueId <= 0) {
            LogUtils2.d(TAG, "queryByUniqueId(long), id is illegal:", String.valueOf(uniqueId));
            return null;
        }

        // 通过uniqueId唯一确定一张卡片
        Cursor cursor = null;
        try {
            // Every CardInfoEntry column is selected for the matching instance_id, and only the
            // first row is read through moveToFirst.
            cursor = dbManager.query(getDbName(),
                    CardInfoEntry.class,
                    "tb_interactive_card",
                    DatabaseUtils.getColumnNames(CardInfoEntry.class),
                    "instance_id=?",
                    new String[]{String.valueOf(uniqueId)},
                    null,
                    "1");
            if (cursor == null) {
                LogUtils2.d(TAG, "queryByUniqueId(long) cursor return null, id ", String.valueOf(uniqueId));
                return null;
            }
            // An empty cursor falls through to the final return null. A throw, including one from
            // parsing inside toCardObject, is logged and also gives null, so callers cannot tell a
            // missing row from a failed read.
            if (cursor.moveToFirst()) {
                InteractiveCardObject cardObject = toCardObject(cursor);
                PerformanceMonitor.getInstance().reportCount("200", 1);
                return cardObject;
            }
        } catch (Throwable e) {
            PerformanceMonitor.getInstance().reportCount("401", 1);
            LogUtils2.d(TAG, "queryByUniqueId occur error, id:", String.valueOf(uniqueId), ", error: ", e.getMessage());
        } finally {
            // The close in finally runs on every path, the early returns included.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public Collection<InteractiveCardObject> queryAll() {
        // The null condition reaches queryByCondition as a null where clause and null args, so
        // every row in the table is returned.
        return queryByCondition(null);
    }

    @Override
    public Collection<InteractiveCardObject> query(Map<String, String> queryCondition) {
        // Unlike queryAll, an empty map yields an empty list rather than all rows. Only a
        // non-empty map is turned into a where clause by SqlCondition.fromMap.
        if (queryCondition == null || queryCondition.size() == 0) {
            LogUtils2.d(TAG, "query(Map), param is null.");
            return Collections.emptyList();
        }

        SqlCondition sql = SqlCondition.fromMap(queryCondition);
        return queryByCondition(sql);
    }

    @Override
    public Collection<InteractiveCardObject> query(String selection, String... args) {
        // A null selection, or a missing or empty argument list, returns an empty list without
        // querying.
        if (selection == null || args == null || args.length == 0) {
            LogUtils2.d(TAG, "query(String, String...), param is null.");
            return Collections.emptyList();
        }
        SqlCondition sql = SqlCondition.fromColumnValues(selection, args);
        return queryByCondition(sql);
    }

    @Override
    public long max(String field) {
        if (TextUtils.isEmpty(field)) {
            LogUtils2.d(TAG, "max(String), param is null.");
            return 0;
        }

        // The field is sanitized because it is concatenated straight into raw SQL, and an empty
        // sanitized name aborts with 0. Example: if sanitizeColumn keeps "version", the text
        // becomes "SELECT max(version) FROM tb_interactive_card".
        if (TextUtils.isEmpty(SqlCondition.sanitizeColumn(field))) {
            LogUtils2.d(TAG, "max(String), param is illegal, the column is null, param:", field);
            return 0;
        }

        Cursor cursor = null;
        try {
            cursor = dbManager.queryRaw(getDbName(),
                    CardInfoEntry.class,
                    TextJoiner.concat("SELECT max(", SqlCondition.sanitizeColumn(field), ") FROM tb_interactive_card"), null);
            if (cursor == null) {
                LogUtils2.d(TAG, "max(String) cursor return null.");
                return 0;
            }
            // A null cursor, no row and a throw all end in 0, the same value an actual maximum of
            // 0 would give.
            if (cursor.moveToFirst()) {
                long result = cursor.getLong(0);
                PerformanceMonitor.getInstance().reportCount("200", 1);
                return result;
            }
        } catch (Throwable throwable) {
            PerformanceMonitor.getInstance().reportCount("401", 1);
            LogUtils2.d(TAG, "max() error: ", throwable.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return 0;
    }

    @Override
    public long merge(InteractiveCardObject data) {
        if (data == null) {
            LogUtils2.d(TAG, "insert(InteractiveCardObject), param is null.");
            return 0;
        }

        // A read comes before the write. getValidCardObject returns the card when no row with its
        // id exists, or when dataStrategy accepts replacing the stored row. Otherwise the merge is
        // skipped and returns 0.
        InteractiveCardObject checkedObject = getValidCardObject(data);
        if (checkedObject == null) {
            // 存在不合法的数据
            LogUtils2.d(TAG, "not exist valid object, card ", data.toString());
            return 0;
        }

        SQLiteStatement statement = null;
        try {
            // 使用replace方式
            statement = dbManager.compileStatement(getDbName(),
                    CardInfoEntry.class,
                    DatabaseUtils.getReplaceStatement(CardInfoEntry.class, "tb_interactive_card"));
            // toDatabaseEntry turns the card into a row whose bindArgs fills the statement
            // compiled from getReplaceStatement. A null row returns 0, and finally still closes
            // the statement.
            BaseTableEntry row = CardInfoEntry.toDatabaseEntry(checkedObject);
            if (row == null) {
                LogUtils2.d(TAG, "db insert warning, entry is null!");
                return 0;
            }
            row.bindArgs(statement);
            long count = 0;
            // Any result other than -1 counts as one written row, so merge returns only 0 or 1.
            if (statement.executeInsert() != -1) {
                count++;
            }
            statement.clearBindings();
            PerformanceMonitor.getInstance().reportCount("200", (int) count);
            return count;
        } catch (Throwable e) {
            // A throw, whether from compiling, converting or executing, reports one failure count
            // and an error with code 2251 carrying the message. It then returns 0, and finally
            // closes the statement.
            PerformanceMonitor.getInstance().reportCount("401", 1);
            Map<String, String> extraInfo = new HashMap<>(2);
            extraInfo.put("error", e.getMessage());
            PerformanceMonitor.getInstance().reportError(extraInfo,
                    2251, "推送新数据saveDB失败");
            LogUtils2.d(TAG, TextJoiner.concat("insert() ", checkedObject.toString(), ", error: ", e.getMessage()));
            return 0;
        } finally {
            closeStatement(statement);
        }
    }

    @Override
    public long bulkMerge(Collection<InteractiveCardObject> values) {
        if (CollectionUtils.isEmpty(values)) {
            LogUtils2.d(TAG, "insert(Collection), param is null.");
            return 0;
        }

        // Validation runs one queryByUniqueId per card before the transaction opens. The result is
        // a HashSet, so cards equal under equals and hashCode collapse into one and input order is
        // not kept.
        values = getValidCardObjects(values);
        if (CollectionUtils.isEmpty(values)) {
            LogUtils2.d(TAG, "not exist valid object.");
            return 0;
        }

        SQLiteStatement statement = null;
        long count = 0;
        String startName = null;
        String successName = null;
        try {
            // startName and successName record the database name at transaction start and at commit.
            // getDbName() is rebuilt from the current open id on every call, so the error report
            // shows whether it changed in between.
            startName = getDbName();
            // The transaction opens before the statement is compiled. setTransactionSuccessful is
            // reached only after the whole loop, so a throw mid-loop ends the transaction in
            // finally without the success mark.
            dbManager.beginTransaction(getDbName());
            // 使用replace方式
            statement = dbManager.compileStatement(getDbName(),
                    CardInfoEntry.class,
                    DatabaseUtils.getReplaceStatement(CardInfoEntry.class, "tb_interactive_card"));
            // Null cards and cards whose row conversion gives null are skipped without aborting
            // the batch. The one compiled statement is rebound for each card, which is why
            // clearBindings follows each execute.
            for (InteractiveCardObject value : values) {
                if (value == null) {
                    continue;
                }
                BaseTableEntry dbEntry = CardInfoEntry.toDatabaseEntry(value);
                if (dbEntry == null) {
                    LogUtils2.d(TAG, "db insert warning, entry is null!, card ", value.toString());
                    continue;
                }
                dbEntry.bindArgs(statement);
                if (statement.executeInsert() != -1) {
                    count++;
                }
                statement.clearBindings();
            }
            successName = getDbName();
            dbManager.setTransactionSuccessful(getDbName());
            // Only executes that did not return -1 are counted. For example, three valid cards
            // with one -1 result report and return 2.
            PerformanceMonitor.getInstance().reportCount("200", (int) count);
            return count;
        } catch (Throwable e) {
            // The failure count reported is the size of the validated set, not the number
            // attempted. The method then falls through to return 0, even if some rows were
            // executed before the throw.
            PerformanceMonitor.getInstance().reportCount("401", values.size());
            Map<String, String> extraInfo = new HashMap<>(8);
            extraInfo.put("error", e.getMessage());
            extraInfo.put("startName", startName);
            extraInfo.put("successName", successName);
            PerformanceMonitor.getInstance().reportError(extraInfo,
                    2251, "批量推送新数据saveDB失败");
            LogUtils2.d(TAG, TextJoiner.concat("insert() error: ", e.getMessage()));
        } finally {
            closeStatement(statement);
            String endName = null;
            // endTransaction has its own try, so a failure there is reported with all three
            // captured names instead of escaping from finally. An exception escaping from finally
            // would replace the method's result.
            try {
                endName = getDbName();
                dbManager.endTransaction(getDbName());
            } catch (Throwable e) {
                Map<String, String> extraInfo = new HashMap<>(8);
                extraInfo.put("error", e.getMessage());
                extraInfo.put("startName", startName);
                extraInfo.put("successName", successName);
                extraInfo.put("endName", endName);
                PerformanceMonitor.getInstance().reportError(extraInfo, 2251, "批量推送新数据关闭事务失败");
            }
        }
        // Reached only after the catch block has handled a throw from the main body.
        return 0;
    }

    @Override
    public long deleteAll(boolean withoutReal) {
        // Passing true makes the call a no-op that returns 0. Passing false deletes every row,
        // because the where clause and args are both null.
        if (withoutReal) {
            // 不删除的情况
            return 0;
        }

        // 全部清除数据，强制清除的场景
        long count = dbManager.delete(getDbName(),
                CardInfoEntry.class,
                "tb_interactive_card",
                null,
                null);
        LogUtils2.d(TAG, "deleteAll(boolean) clear db data, size:", String.valueOf(count));
        return count;
    }

    @Override
    public long delete(Map<String, String> deleteCondition) {
        // Only null is rejected here, unlike query(Map), which also rejects an empty map. An empty
        // map still goes to SqlCondition.fromMap, and the clause it builds decides which rows go.
        if (deleteCondition == null) {
            LogUtils2.d(TAG, "delete(Map), param is null.");
            return 0;
        }

        SqlCondition sql = SqlCondition.fromMap(deleteCondition);
        return dbManager.delete(getDbName(),
                CardInfoEntry.class,
                "tb_interactive_card",
                sql.whereClause,
                sql.whereArgs);
    }

    @Override
    public long delete(Collection<Map<String, String>> deleteConditions) {
        if (CollectionUtils.isEmpty(deleteConditions)) {
            LogUtils2.d(TAG, "delete(Collection), param is null.");
            return 0;
        }

        // Each map becomes its own SqlCondition and runs as a separate delete inside one
        // transaction, and the per-condition counts are summed. endTransaction sits directly in
        // finally here, so a throw from it leaves the method.
        Collection<SqlCondition> sqlConditions = SqlCondition.fromMapList(deleteConditions);
        if (CollectionUtils.isEmpty(sqlConditions)) {
            LogUtils2.d(TAG, "delete(Collection), sql params is null.");
            return 0;
        }

        long count = 0;
        try {
            dbManager.beginTransaction(getDbName());
            for (SqlCondition condition : sqlConditions) {
                if (condition == null) {
                    continue;
                }
                count += dbManager.delete(getDbName(),
                        CardInfoEntry.class,
                        "tb_interactive_card",
                        condition.whereClause,
                        condition.whereArgs);
            }
            dbManager.setTransactionSuccessful(getDbName());
            PerformanceMonitor.getInstance().reportCount("200", (int) count);
            return count;
        } catch (Throwable e) {
            // The failure count reported equals the number of converted conditions, whatever was
            // deleted before the throw.
            PerformanceMonitor.getInstance().reportCount("401", sqlConditions.size());
            LogUtils2.d(TAG, TextJoiner.concat("delete() error: ", e.getMessage()));
            return 0;
        } finally {
            dbManager.endTransaction(getDbName());
        }
    }

    @Override
    public long update(Collection<InteractiveCardObject> updateData) {
        if (CollectionUtils.isEmpty(updateData)) {
            LogUtils2.d(TAG, "update(), param is null.");
            return 0;
        }

        // Unlike bulkMerge, an empty validated set is not checked for. It gives an empty values
        // list, and the transaction opens and commits with a count of 0.
        updateData = getValidCardObjects(updateData);

        long count = 0;
        // Each card becomes a full ContentValues row through toContentValues, so every mapped
        // column is rewritten, not just the changed ones. create_time and biz_server are absent
        // from that mapping, so the stored values of those two columns are left untouched.
        Collection<ContentValues> values = toContentValuesList(updateData);
        String startName = null;
        String successName = null;
        String endName = null;
        try {
            startName = getDbName();
            dbManager.beginTransaction(getDbName());
            for (ContentValues value : values) {
                if (value == null) {
                    continue;
                }
                // The row is matched on the instance_id held in the same ContentValues, so the
                // where clause and the written id agree.
                long id = value.getAsLong("instance_id");
                count += dbManager.update(getDbName(),
                        CardInfoEntry.class,
                        "tb_interactive_card",
                        value,
                        "instance_id=?",
                        new String[]{String.valueOf(id)});
                // The logged number is the running total across the batch, not this row's count.
                LogUtils2.d(TAG, "card update data:", String.valueOf(count), " id ", String.valueOf(id));
            }
            successName = getDbName();
            dbManager.setTransactionSuccessful(getDbName());
            PerformanceMonitor.getInstance().reportCount("200", (int) count);
            return count;
        } catch (Throwable e) {
            PerformanceMonitor.getInstance().reportCount("401", updateData.size());
            LogUtils2.d(TAG, TextJoiner.concat("update() error: ", e.getMessage()));
            Map<String, String> extraInfo = new HashMap<>(8);
            extraInfo.put("error", e.getMessage());
            extraInfo.put("startName", startName);
            extraInfo.put("successName", successName);
            PerformanceMonitor.getInstance().reportError(extraInfo,
                    2252, "批量更新新数据saveDB失败");
        } finally {
            try {
                endName = getDbName();
                dbManager.endTransaction(getDbName());
            } catch (Throwable e) {
                Map<String, String> extraInfo = new HashMap<>(8);
                extraInfo.put("error", e.getMessage());
                extraInfo.put("startName", startName);
                extraInfo.put("successName", successName);
                extraInfo.put("endName", endName);
                PerformanceMonitor.getInstance().reportError(extraInfo, 2252, "批量更新新数据关闭事务失败");
            }
        }
        return 0;
    }

    @Override
    public long updateVersions(Collection<InteractiveCardObject> data) {
        if (CollectionUtils.isEmpty(data)) {
            LogUtils2.d(TAG, "updateVersions(), param is null.");
            return 0;
        }

        long count = 0;

        String startName = null;
        String successName = null;
        try {
            startName = getDbName();
            dbManager.beginTransaction(getDbName());
            // templateValue is created once and reused. It only ever holds the "version" key, so
            // each put replaces the previous card's value before updateByUniqueId reads it.
            Map<String, String> templateValue = null;
            for (InteractiveCardObject object : data) {
                if (object == null) {
                    continue;
                }

                // queryByUniqueId returns null for a missing row, a read error or a non-positive
                // id, so all three take the insert branch. merge then rejects non-positive ids
                // through getValidCardObject.
                InteractiveCardObject existObject = queryByUniqueId(object.cardInstanceId);
                if (existObject == null) {
                    LogUtils2.d(TAG, "update card ", String.valueOf(object.cardInstanceId), ", version but insert.：", String.valueOf(count));
                    if (FeatureSwitch.shouldInsertMissingCard()) {
                        // merge runs getValidCardObject again, which queries the same id a second
                        // time. With no row found it returns the card, so the insert goes ahead.
                        count += merge(object);
                    }
                } else {
                    // 判断升级策略，看是否更新
                    if (dataStrategy != null && dataStrategy.update(existObject, object)) { // 更新数据

                        LogUtils2.d(TAG, "before update card ", existObject.toString());

                        if (templateValue == null) {
                            templateValue = new HashMap<>(2);
                        }
                        templateValue.put("version", String.valueOf(object.version));

                        // Example: stored version 3, incoming version 5 and an approving strategy
                        // put "5" into the map. The rows updateByUniqueId reports are added to
                        // count.
                        count += updateByUniqueId(object.cardInstanceId, templateValue);

                        LogUtils2.d(TAG, "update card ", String.valueOf(object.cardInstanceId), " version success.：", String.valueOf(count));

                    }
                }
            }

            successName = getDbName();
            dbManager.setTransactionSuccessful(getDbName());
            PerformanceMonitor.getInstance().reportCount("200", (int) count);
            return count;
        } catch (Throwable e) {
            // The failure count reported is the input size, null entries included.
            PerformanceMonitor.getInstance().reportCount("401", data.size());
            Map<String, String> extraInfo = new HashMap<>(8);
            extraInfo.put("error", e.getMessage());
            extraInfo.put("startName", startName);
            extraInfo.put("successName", successName);
            PerformanceMonitor.getInstance().reportError(extraInfo, 2252, "推送更新version saveDB失败");
            LogUtils2.d(TAG, TextJoiner.concat("update() error: ", e.getMessage()));
        } finally {
            String endName = null;
            try {
                endName = getDbName();
                dbManager.endTransaction(getDbName());
            } catch (Throwable e) {
                Map<String, String> extraInfo = new HashMap<>(8);
                extraInfo.put("error", e.getMessage());
                extraInfo.put("startName", startName);
                extraInfo.put("successName", successName);
                extraInfo.put("endName", endName);
                PerformanceMonitor.getInstance().reportError(extraInfo, 2252, "推送更新version关闭事务失败");
            }
        }
        return 0;
    }

    @Override
    public InteractiveCardObject queryMemoryByUniqueId(long id) {
        LogUtils2.d(TAG, "queryMemoryByUniqueId(long) illegal method call!");
        return null;
    }

    /**
     * Skips null, so finally blocks can call it even when compiling the statement failed.
     */
    public final void closeStatement(SQLiteStatement statement) {
        if (statement != null) {
            statement.close();
        }
    }

    @Override
    public Map<String, Boolean> hasRecord(String field, String... fieldValues) {
        if (TextUtils.isEmpty(field) || fieldValues == null || 0 == fieldValues.length) {
            LogUtils2.d(TAG, "hasRecord(String, String...) param is null.");
            return Collections.emptyMap();
        }

        // The field is sanitized because it is concatenated into the where clause, while the
        // values themselves are bound as ? arguments in hasRecordMatching.
        final String column = SqlCondition.sanitizeColumn(field);
        if (TextUtils.isEmpty(column)) {
            return Collections.emptyMap();
        }

        final String whereClause = TextJoiner.concat(column, "=?");

        final Map<String, Boolean> resultMap = new HashMap<>(fieldValues.length);
        try {
            // The probes run inside one transaction. The success count reported is
            // fieldValues.length, skipped empty values included.
            dbManager.beginTransaction(getDbName());
            for (String value : fieldValues) {
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                boolean result = hasRecordMatching(CardInfoEntry.class, "tb_interactive_card", whereClause, new String[]{value});
                resultMap.put(value, result);
            }
            dbManager.setTransactionSuccessful(getDbName());
            PerformanceMonitor.getInstance().reportCount("200", fieldValues.length);
            return resultMap;
        } catch (Throwable e) {
            PerformanceMonitor.getInstance().reportCount("401", 1);
            LogUtils2.d(TAG, "has record error: ", e.getMessage());
        } finally {
            dbManager.endTransaction(getDbName());
        }
        return resultMap;
    }

    @Override
    public long updateByUniqueId(long uniqueId, Map<String, String> updateValue) {
        // A null map gives null values, and 0 is returned without touching the database. Keys that
        // are empty or sanitize to empty are dropped. A throw from dbManager.update is caught,
        // logged and turned into 0.
        ContentValues values = toContentValuesFromMap(updateValue);

        if (values != null) {
            try {
                int updateCount = dbManager.update(getDbName(),
                        CardInfoEntry.class,
                        "tb_interactive_card",
                        values,
                        "instance_id=?",
                        new String[]{String.valueOf(uniqueId)});
                PerformanceMonitor.getInstance().reportCount("200", updateCount);
                return updateCount;
            } catch (Throwable error) {
                PerformanceMonitor.getInstance().reportCount("401", 1);
                LogUtils2.d(TAG, TextJoiner.concat("update() ", String.valueOf(uniqueId), " error: ", error.getMessage()));
            }
        }
        return 0;
    }

    @Override
    public int deleteByUniqueId(long uniqueId) {
        return dbManager.delete(getDbName(),
                CardInfoEntry.class,
                "tb_interactive_card",
                "instance_id=?",
                new String[]{String.valueOf(uniqueId)});
    }

    @Override
    public int getRecordAmount() {
        Cursor cursor = null;
        try {
            // count(*) always yields one row. 0 is still returned for a null cursor, an empty
            // cursor or a throw.
            cursor = dbManager.queryRaw(getDbName(),
                    CardInfoEntry.class,
                    "SELECT count(*) FROM tb_interactive_card", null);
            if (cursor == null) {
                LogUtils2.d(TAG, "getRecordAmount() cursor return null.");
                return 0;
            }
            if (cursor.moveToFirst()) {
                int count = cursor.getInt(0);
                PerformanceMonitor.getInstance().reportCount("200", 1);
                return count;
            }
        } catch (Throwable e) {
            PerformanceMonitor.getInstance().reportCount("401", 1);
            LogUtils2.d(TAG, "queryAllRecommends() error: ", e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    @Override
    public void setUpdateStrategy(IDataStrategy<InteractiveCardObject> dataStrategy) {
        // The new strategy is used by the next getValidCardObject or updateVersions call.
        this.dataStrategy = dataStrategy;
    }

    public String getDbName() {
        // The name is rebuilt from the current open id, so open id 12345 gives "12345.db". Because
        // it is evaluated on every call, a change of account between calls inside one method
        // points the later calls at another file. The start, success and end names in the error
        // reports record exactly this.
        return TextJoiner.concat(String.valueOf(AuthService.getInstance().getOpenId()), ".db");
    }

    public final InteractiveCardObject getValidCardObject(InteractiveCardObject object) {
        // There are three outcomes. A null card or a non-positive id is rejected. A card with no
        // stored row is new and is accepted. A card with a stored row is accepted only if
        // dataStrategy.update(stored, incoming) returns true, and is rejected when no strategy is
        // set.
        if (object == null || object.cardInstanceId <= 0) {
            LogUtils2.d(TAG, "getValidCardObjects object is null");
            return null;
        }

        // Each call costs one database read, so batch callers do one read per card before opening
        // their own transaction.
        InteractiveCardObject dbCardObject = queryByUniqueId(object.cardInstanceId);
        if (dbCardObject == null) {
            return object;
        }

        // 判断升级策略，看是否更新
        if (dataStrategy != null && dataStrategy.update(dbCardObject, object)) { // 更新数据
            return object;
        }

        return null;
    }

    @NonNull
    public final Collection<InteractiveCardObject> getValidCardObjects(@NonNull Collection<InteractiveCardObject> objects) {
        // Cards that getValidCardObject rejects, nulls included, are left out. What remains is the
        // same object references that were passed in.
        Collection<InteractiveCardObject> validCardObjects = new HashSet<>();

        for (InteractiveCardObject object : objects) {
            InteractiveCardObject validCardObject = getValidCardObject(object);
            if (validCardObject == null) {
                continue;
            }

            validCardObjects.add(object);
        }

        return validCardObjects;
    }

    /**
     * Builds "SELECT _ID FROM <table> WHERE <clause> LIMIT 0,1", meaning offset 0 and at most one
     * row, and reports whether a row came back. A null cursor counts as no record.
     */
    public final boolean hasRecordMatching(Class<? extends TableEntry> table, String tableName, String whereClause, String[] whereArgs) {
        boolean hasRecord = false;
        DDStringBuilder hasSQL = DDStringBuilderProxy.getDDStringBuilder();
        hasSQL.append("SELECT _ID FROM ").append(tableName).append(" WHERE ").append(whereClause)
                .append(" LIMIT 0,1");
        Cursor cursor = dbManager.queryRaw(getDbName(), table, hasSQL.toString(), whereArgs);
        int count = 0;
        if (cursor != null) {
            if (cursor.moveToNext()) {
                count++;
            }
            cursor.close();
        }

        if (count > 0) {
            hasRecord = true;
        }
        return hasRecord;
    }

    public final InteractiveCardObject toCardObject(Cursor cursor) {
        // Maps the cursor's current row to a new card, looking up each column's index through the
        // shared cache. JSON columns are parsed by JsonUtil, and extension and atIdMapping by
        // their own parsers. The cursor is not moved, so callers must position it first.
        if (cursor == null) {
            return null;
        }
        InteractiveCardObject cardObject = new InteractiveCardObject();
        cardObject.cardInstanceId = cursor.getLong(getColumnIndex(cursor, "instance_id"));
        cardObject.miniAppId = cursor.getString(getColumnIndex(cursor, "mini_app_id"));
        cardObject.cardData = cursor.getString(getColumnIndex(cursor, "data"));
        cardObject.privateCardData = cursor.getString(getColumnIndex(cursor, "private_data"));
        cardObject.version = cursor.getLong(getColumnIndex(cursor, "version"));
        cardObject.localVersion = cursor.getLong(getColumnIndex(cursor, "local_version"));
        cardObject.distPlatform = cursor.getString(getColumnIndex(cursor, "platform"));
        cardObject.platformBizId = cursor.getString(getColumnIndex(cursor, "platform_biz_id"));
        cardObject.widgetName = cursor.getString(getColumnIndex(cursor, "widget_name"));
        cardObject.updateStrategy = cursor.getInt(getColumnIndex(cursor, "update_strategy"));
        cardObject.distPlatformWidgetInfo = JsonUtil.parseList(cursor.getString(getColumnIndex(cursor, "platform_widget_info")), RenderTemplateObject.class);
        cardObject.bizServer = cursor.getString(getColumnIndex(cursor, "biz_server"));
        cardObject.createTime = cursor.getLong(getColumnIndex(cursor, "create_time"));
        cardObject.formatData = cursor.getString(getColumnIndex(cursor, "format_data"));
        cardObject.formatStatus = cursor.getInt(getColumnIndex(cursor, "format_status"));
        cardObject.uniqueKeyList = JsonUtil.parseList(cursor.getString(getColumnIndex(cursor, "uniq_key_list")), String.class);
        cardObject.dynamicDataPullConfigObject = JsonUtil.parseObject(cursor.getString(getColumnIndex(cursor, "dynamic_data_config")), DynamicDataPullConfigObject.class);
        cardObject.extension = ExtensionJsonParser.parse(cursor.getString(getColumnIndex(cursor, "extension")));
        cardObject.atIdMapping = AtIdMappingParser.parse(cursor.getString(getColumnIndex(cursor, "atIdMapping")));
        return cardObject;
    }

    @NonNull
    public final Collection<ContentValues> toContentValuesList(@NonNull Collection<InteractiveCardObject> objects) {
        // Null cards are skipped, so the list can be shorter than the input. Entries follow the
        // input's iteration order.
        Collection<ContentValues> resultList = new ArrayList<>();
        for (InteractiveCardObject object : objects) {
            if (object == null) {
                continue;
            }
            ContentValues values = toContentValues(object);
            resultList.add(values);
        }
        return resultList;
    }

    public final ContentValues toContentValues(InteractiveCardObject object) {
        if (object == null) {
            return null;
        }
        // 32 is only an initial capacity, and seventeen columns are put. Lists and nested objects
        // are stored as JSON text from JsonUtil.toJson, which toCardObject parses back.
        ContentValues values = new ContentValues(32);
        values.put("instance_id", object.cardInstanceId);
        values.put("mini_app_id", object.miniAppId);
        values.put("data", object.cardData);
        values.put("private_data", object.privateCardData);
        values.put("version", object.version);
        values.put("local_version", object.localVersion);
        values.put("platform", object.distPlatform);
        values.put("platform_biz_id", object.platformBizId);
        values.put("widget_name", object.widgetName);
        values.put("update_strategy", object.updateStrategy);
        values.put("platform_widget_info", JsonUtil.toJson(object.distPlatformWidgetInfo));
        values.put("format_data", object.formatData);
        values.put("format_status", object.formatStatus);
        values.put("uniq_key_list", JsonUtil.toJson(object.uniqueKeyList));
        values.put("dynamic_data_config", JsonUtil.toJson(object.dynamicDataPullConfigObject));
        values.put("extension", JsonUtil.toJson(object.extension));
        values.put("atIdMapping", JsonUtil.toJson(object.atIdMapping));
        return values;
    }

    public final Collection<InteractiveCardObject> queryByCondition(SqlCondition sql) {
        Cursor cursor = null;
        String clause = null;
        String args[] = null;
        // A null condition leaves clause and args null, which selects all rows.
        if (sql != null) {
            clause = sql.whereClause;
            args = sql.whereArgs;
        }
        try {
            cursor = dbManager.query(getDbName(),
                    CardInfoEntry.class,
                    "tb_interactive_card",
                    DatabaseUtils.getColumnNames(CardInfoEntry.class),
                    clause,
                    args,
                    null,
                    null);
            if (cursor != null) {
                Collection<InteractiveCardObject> cardObjects = new ArrayList<>();
                // Rows that map to null are dropped. A throw while mapping any row discards the
                // partly built list and ends in an empty list.
                while (cursor.moveToNext()) {
                    InteractiveCardObject cardObject = toCardObject(cursor);
                    if (cardObject != null) {
                        cardObjects.add(cardObject);
                    }
                }
                // One success is reported per query, however many rows came back.
                PerformanceMonitor.getInstance().reportCount("200", 1);
                return cardObjects;
            }
        } catch (Throwable throwable) {
            PerformanceMonitor.getInstance().reportCount("401", 1);
            LogUtils2.d(TAG, "query method error: ", throwable.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return Collections.emptyList();
    }

    public final ContentValues toContentValuesFromMap(Map<String, String> updateValue) {
        if (updateValue == null) {
            LogUtils2.d(TAG, "getContentValuesFromMap(Map) param is null.");
            return null;
        }

        ContentValues values = new ContentValues();
        // Each key is sanitized before it is used as a column name, and a key that comes out empty
        // is skipped. Example: {"version":"5", "":"x"} gives a single entry, version="5", if
        // sanitizeColumn keeps "version".
        for (String key : updateValue.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            final String column = SqlCondition.sanitizeColumn(key);
            if (TextUtils.isEmpty(column)) {
                continue;
            }

            String value = updateValue.get(key);
            values.put(column, value);
        }
        return values;
    }

    /**
     * 获取指定Cursor中指定列的位置。
     *
     * @return 返回列名的对应索引。查询失败返回 -1。
     */
    public final int getColumnIndex(Cursor cursor, String columnName) {
        // A null cursor or a null name returns -1 without touching the cache.
        if (cursor == null || columnName == null) {
            LogUtils2.d(TAG, "getColumnIndex() cursor or column is null.");
            return -1;
        }

        Integer indexCacheObj = columnIndexCache.get(columnName);
        // The first lookup of a name asks the cursor and stores the answer, -1 included, and later
        // cursors reuse it without asking again.
        if (indexCacheObj == null) {
            indexCacheObj = cursor.getColumnIndex(columnName);
            columnIndexCache.put(columnName, indexCacheObj);
        }

        return ConfigUtils.toInt(indexCacheObj);
    }
}
