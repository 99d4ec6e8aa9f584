package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.android.dingtalk.smartwork.punchevent.db.PunchEventStatusDataSource;
import com.alibaba.doraemon.Doraemon;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The punch-event statuses of each user, in the table punch_event_status. */
public class PunchEventStatusCache implements PunchEventStatusDataSource {

    private static final class Helper extends SQLiteOpenHelper {
        Helper() {
            super(Doraemon.getContext(), "punch_event_status.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE punch_event_status (uid INTEGER, outer_id TEXT, biz_code TEXT, status TEXT, end_time INTEGER, "
                    + "PRIMARY KEY (uid, outer_id, biz_code))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private final Helper helper = new Helper();

    @Override
    public int replace(List<PunchEventStatus> statusList) {
        int count = 0;
        SQLiteDatabase db = helper.getWritableDatabase();
        for (PunchEventStatus status : statusList) {
            ContentValues values = new ContentValues();
            values.put("uid", UserContext.currentUid());
            values.put("outer_id", status.outerId);
            values.put("biz_code", status.bizCode == null ? "" : status.bizCode);
            values.put("status", status.status);
            values.put("end_time", status.endTime);
            if (db.replace("punch_event_status", null, values) != -1) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int remove(List<PunchEventStatus> statusList) {
        int count = 0;
        SQLiteDatabase db = helper.getWritableDatabase();
        for (PunchEventStatus status : statusList) {
            count += db.delete("punch_event_status", "uid = ? AND outer_id = ? AND biz_code = ?",
                    new String[]{String.valueOf(UserContext.currentUid()), status.outerId, status.bizCode == null ? "" : status.bizCode});
        }
        return count;
    }

    @Override
    public Map<String, PunchEventStatus> queryAll() {
        Map<String, PunchEventStatus> all = new HashMap<>();
        try (Cursor cursor = helper.getReadableDatabase().query("punch_event_status", new String[]{"outer_id", "biz_code", "status", "end_time"},
                "uid = ?", new String[]{String.valueOf(UserContext.currentUid())}, null, null, null)) {
            while (cursor.moveToNext()) {
                PunchEventStatus status = new PunchEventStatus(cursor.getString(0), cursor.getString(1));
                status.status = cursor.getString(2);
                status.endTime = cursor.getLong(3);
                all.put(PunchEventKeys.buildKey(status.outerId, status.bizCode), status);
            }
        }
        return all;
    }
}
