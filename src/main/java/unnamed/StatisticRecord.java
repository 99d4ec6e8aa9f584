package unnamed;

/**
 * One timed step of a conference room (a subscription, ...): when it began, and once it ended,
 * whether it succeeded, with the failure, and what it cost in milliseconds.
 */
public class StatisticRecord {
    public final String roomId;
    public final String name;
    public final long startTime;
    public long endTime;
    public Boolean success;
    public ConfError error;

    public StatisticRecord(String roomId, String name, long startTime) {
        this.roomId = roomId;
        this.name = name;
        this.startTime = startTime;
    }

    public void finish(boolean success, ConfError error) {
        this.endTime = System.currentTimeMillis();
        this.success = success;
        this.error = error;
    }

    public long getCost() {
        return (endTime > 0 ? endTime : System.currentTimeMillis()) - startTime;
    }

    @Override
    public String toString() {
        return name + "@" + roomId + " " + (success == null ? "running" : success ? "success" : "fail " + error) + " " + getCost() + "ms";
    }
}
