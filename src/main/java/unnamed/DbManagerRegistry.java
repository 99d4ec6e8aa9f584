package unnamed;

import com.alibaba.wukong.im.message.MessageEntry2;

/** The IM database managers; the default one opens the message table through the platform's SQLite. */
public class DbManagerRegistry {
    private static final DbManagerRegistry INSTANCE = new DbManagerRegistry();

    private final DbManager defaultManager = new DbManager();

    public static DbManagerRegistry getInstance() {
        return INSTANCE;
    }

    public DbManager getDefaultManager() {
        return defaultManager;
    }

    public static class DbManager {
        public DbConfig getConfig(String dbName, boolean multiDb) {
            return new DbConfig(dbName, DbNameResolver.resolve(dbName), MessageEntry2.class, false, multiDb, null);
        }
    }
}
