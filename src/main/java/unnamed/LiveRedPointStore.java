package unnamed;

/** The live tab's red-point count, as the last sync set it. */
public final class LiveRedPointStore {
    private static volatile int count;

    private LiveRedPointStore() {
    }

    public static int getCount() {
        return count;
    }

    public static void setCount(int value) {
        count = value;
    }
}
