/*
 * Builds an SQL selection of equality conditions from a key/value map. Only keys that are columns
 * of the given table entry class are kept. The matching values are collected as string arguments
 * in the same order as their placeholders.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.dingtalkim.datasource.local.DataCondition;
import com.alibaba.bee.impl.table.TableEntry;
import com.alibaba.doraemon.performance.DDStringBuilder;
import com.alibaba.doraemon.performance.DDStringBuilderProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Selection and arguments for an SQL query.
 */
public class SqlParam {

    /**
     * Selection clause with "?" placeholders.
     */
    public String selection;

    /**
     * Values bound to the selection placeholders.
     */
    public String[] selectionArgs;

    @NonNull
    public static SqlParam create(Map<String ,Object> conditionMap, Class<? extends TableEntry> tableEntryClass, DataCondition appender) {
        SqlParam sqlParam = new SqlParam();
        // Any null input gives a fresh instance whose selection and selectionArgs are both null,
        // not empty.
        if(conditionMap == null || tableEntryClass == null || appender == null){
            return new SqlParam();
        }
        // column names of the table
        String[] fieldNames = com.alibaba.bee.DatabaseUtils.getColumnNames(tableEntryClass);
        List<String> fieldNameList = Arrays.asList(fieldNames);
        // build the selection, skipping keys that are not columns
        final DDStringBuilder sb = DDStringBuilderProxy.getDDStringBuilder();
        List<String> selectionArgs = new ArrayList<String>();
        // Order follows the map's key iteration. Text and arguments are appended in the same step,
        // so each ? lines up with its value.
        for (String key: conditionMap.keySet()){
            if(TextUtils.isEmpty(key) || !fieldNameList.contains(key)){
                continue;
            }
            appendCondition(conditionMap.get(key), key, sb, selectionArgs, appender);
        }
        String selection = sb.toString();
        sqlParam.selection = selection;
        sqlParam.selectionArgs = selectionArgs.toArray(new String[0]);
        return sqlParam;
    }

    public static void appendCondition(Object value,
                                        @NonNull String key,
                                        @NonNull DDStringBuilder selectionBuilder,
                                        @NonNull Collection<String> selectionCache,
                                        @NonNull DataCondition appender){
        // A null value adds neither text nor argument, so the selection never holds an unbound
        // placeholder.
        if(value == null){
            return;
        }
        // The joiner from appender.getName() goes only between conditions, which assumes the
        // builder starts empty. With joiner J, keys a then b give a=?Jb=? and two arguments.
        if (selectionBuilder.length() > 0) {
            selectionBuilder.append(appender.getName());
        }
        selectionBuilder.append(key);
        selectionBuilder.append("=?");
        // Every value is bound as text, so the integer 3 becomes "3".
        String arg = String.valueOf(value);
        selectionCache.add(arg);
    }

    @Override
    public String toString() {
        return "SQLParam{" +
                       "selection='" + selection + '\'' +
                       ", selectionArgs=" + Arrays.toString(selectionArgs) +
                       '}';
    }
}
