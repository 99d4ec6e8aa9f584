package unnamed;

/**
 * Holds string resource ids as compile-time int constants, one per name. Each value is
 * pinned to the resource of the same name by tools/pin-ids.py.
 */
public final class TimeStringResources {
    public static final int calendar_today = 2131821868;
    public static final int calendar_yesterday = 2131821880;
    public static final int dt_minute = 2131832297;
    public static final int duration_hour = 2131833137;
    public static final int duration_minute = 2131833293;
    public static final int duration_second = 2131833449;

    private TimeStringResources() {
    }
}
