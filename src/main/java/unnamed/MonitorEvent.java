package unnamed;

/** One event of the analytics library about itself: its type, argument and value. */
public class MonitorEvent {
    public final String type;
    public final String arg;
    public final double value;

    public MonitorEvent(String type, String arg, double value) {
        this.type = type;
        this.arg = arg;
        this.value = value;
    }
}
