package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A WHERE clause over sanitized column names, its values passed as arguments.
 */
public class SqlCondition {

    private static final Pattern COLUMN = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    public String whereClause;
    public String[] whereArgs;

    public SqlCondition(String whereClause, String[] whereArgs) {
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    /**
     * The name itself when it is a plain column name, otherwise "".
     */
    public static String sanitizeColumn(String column) {
        return column != null && COLUMN.matcher(column.trim()).matches() ? column.trim() : "";
    }

    /**
     * Every column equal to its value; entries with an unusable column are left out, and with none
     * left the condition matches nothing.
     */
    public static SqlCondition fromMap(Map<String, String> condition) {
        List<String> clauses = new ArrayList<>();
        List<String> args = new ArrayList<>();
        for (Map.Entry<String, String> entry : condition.entrySet()) {
            String column = sanitizeColumn(entry.getKey());
            if (!TextUtils.isEmpty(column)) {
                clauses.add(column + "=?");
                args.add(entry.getValue());
            }
        }
        if (clauses.isEmpty()) {
            return new SqlCondition("1=0", null);
        }
        return new SqlCondition(TextUtils.join(" AND ", clauses), args.toArray(new String[0]));
    }

    /**
     * The column holding any of the values.
     */
    public static SqlCondition fromColumnValues(String column, String... values) {
        String name = sanitizeColumn(column);
        if (TextUtils.isEmpty(name)) {
            return new SqlCondition("1=0", null);
        }
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            marks.append(i == 0 ? "?" : ",?");
        }
        return new SqlCondition(name + " IN (" + marks + ")", values);
    }

    public static Collection<SqlCondition> fromMapList(Collection<Map<String, String>> conditions) {
        List<SqlCondition> result = new ArrayList<>();
        for (Map<String, String> condition : conditions) {
            if (condition != null && !condition.isEmpty()) {
                result.add(fromMap(condition));
            }
        }
        return result;
    }
}
