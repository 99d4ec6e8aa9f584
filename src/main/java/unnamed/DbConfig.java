package unnamed;

/** How the IM module opens its message database: its file, table and entry class. */
public class DbConfig {
    public final String dbName;
    public final String tableName;
    public final Class<?> entryClass;
    public final boolean useBee;
    public final boolean multiDb;
    public final Object cipher;

    public DbConfig(String dbName, String tableName, Class<?> entryClass, boolean useBee, boolean multiDb, Object cipher) {
        this.dbName = dbName;
        this.tableName = tableName;
        this.entryClass = entryClass;
        this.useBee = useBee;
        this.multiDb = multiDb;
        this.cipher = cipher;
    }
}
