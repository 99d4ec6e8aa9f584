package unnamed;

/** The message table of an IM database: one table, "tbmsg", whatever the file. */
public final class DbNameResolver {
    public static final String MESSAGE_TABLE = "tbmsg";

    private DbNameResolver() {
    }

    public static String resolve(String dbName) {
        return MESSAGE_TABLE;
    }
}
