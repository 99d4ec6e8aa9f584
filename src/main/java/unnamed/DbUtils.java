package unnamed;

import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.bee.DBManager;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.sqlcrypto.sqlite.SQLiteDatabase;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.im.message.MessageEntry2;
import com.alibaba.wukong.im.message.transfer2.MessageMultiDBManager;
import com.laiwang.protocol.util.StringUtils;

import java.io.File;

public class DbUtils {

    /**
     * Builds MD5 of "openId@domain" plus a suffix: openId 42 with domain d gives md5("42@d") +
     * "_hash.db" when useMultiDb is true, else + ".db". With no signed-in user (openId 0) it
     * returns the empty string.
     */
    public static String getDbFileName(boolean useMultiDb) {
        long openId = AuthService.getInstance().getOpenId();
        if (openId != 0) {
            if (useMultiDb) {
                return Md5Utils.md5(openId + "@" + AuthService.getInstance().getDomain()) + "_hash.db";
            } else {
                return Md5Utils.md5(openId + "@" + AuthService.getInstance().getDomain()) + ".db";
            }
        }
        return "";
    }

    public static void setSecureDelete(String dbName, boolean useWAL) {
        Cursor cursor = null;
        try {
            // useWAL true turns secure_delete on and false turns it off; the returned row holds
            // the resulting setting, so the log shows the state after the change.
            String sql = useWAL ? "PRAGMA secure_delete = ON" : "PRAGMA secure_delete = OFF";
            cursor = DBManager.getInstance().queryRaw(dbName, null, sql, null);
            if (cursor.moveToNext() && cursor.getColumnCount() > 0) {
                int res = cursor.getInt(0);
                DbLog.log(null, "PRAGMA secure_delete state =" + (res == 1));
            }
        } catch (Exception e) {
            DbLog.log(null, "changeSecureDeleteState exception " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * True only when the name is non-empty, Android resolves a path for it and no file exists
     * there; an empty name or an existing file gives false.
     */
    public static boolean isDatabaseAbsent(String dbName) {
        if (!TextUtils.isEmpty(dbName)) {
            File dbPath = Doraemon.getContext().getDatabasePath(dbName);
            if (dbPath == null || dbPath.exists()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public static void deleteDatabase(File file) {
        if (file == null || TextUtils.isEmpty(file.getPath())) {
            return;
        }
        boolean exists = file.exists();
        TransferLogger.log("[TransferService]", StringUtils.getAppendString("IMDbUtils.deleteDataBase:", file.getPath(), ",exist=", exists));
        if (!exists) {
            return;
        }
        // The full-text side files are removed only after the main database, and only when the
        // main file existed.
        DBManager.getInstance().deleteDatabase(file);
        deleteFtsDatabase(file.getPath());
    }

    public static boolean deleteFtsDatabase(String dbPath) {
        File ftsDB = new File(StringUtils.getAppendString(dbPath, "_fts"));
        // The non-short-circuit | makes all three deletions run, and the result is true if any one
        // succeeded. For "a.db" it targets "a.db_fts" (through SQLiteDatabase, only if present),
        // "a.db_fts_bak" and "a.db_fts_selfcheck".
        boolean isDeleted = false | (ftsDB.exists() ? SQLiteDatabase.deleteDatabase(ftsDB) : false)
                | com.alibaba.wireless.security.aopsdk.replace.java.io.File.delete(new File(StringUtils.getAppendString(dbPath, "_fts_bak")))
                | com.alibaba.wireless.security.aopsdk.replace.java.io.File.delete(new File(StringUtils.getAppendString(dbPath, "_fts_selfcheck")));
        TransferLogger.log("[TransferService]", String.format(" deleteFtsDataBase:%b,%b,%s", isDeleted, ftsDB.exists(), ftsDB.getPath()));
        return isDeleted;
    }

    public static void walCheckpoint(String dbName) {
        Cursor cursor = null;
        try {
            String sql = "PRAGMA wal_checkpoint(TRUNCATE)";
            cursor = DBManager.getInstance().queryRaw(dbName, null, sql, null);
            // SQLite returns busy, log and checkpointed values for wal_checkpoint; the first
            // column is the busy flag, so true in the log means the TRUNCATE checkpoint was
            // blocked.
            if (cursor.moveToNext() && cursor.getColumnCount() > 0) {
                int res = cursor.getInt(0);
                DbLog.log(null, "PRAGMA wal_checkpoint res =" + (res == 1));
            }
        } catch (Exception e) {
            DbLog.log(null, "wal_checkpoint(TRUNCATE) exception " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * With useBee, builds a fresh config whose table name comes from DbNameResolver and whose
     * entity is MessageEntry2; otherwise asks the default registered manager for its config.
     */
    public static DbConfig getDbConfig(boolean useBee, String dbName, boolean useMultiDb) {
        if (useBee) {
            String tableName = DbNameResolver.resolve(dbName);
            return new DbConfig(dbName, tableName, MessageEntry2.class, true, useMultiDb, null);
        } else {
            return DbManagerRegistry.getInstance().getDefaultManager().getConfig(dbName, false);
        }
    }

    public static String getCurrentDbFileName() {
        // Picks the "_hash.db" name exactly when the multi-DB manager reports hash databases
        // enabled.
        return DbUtils.getDbFileName(MessageMultiDBManager.getInstance().isHashDbEnabled());
    }
}
