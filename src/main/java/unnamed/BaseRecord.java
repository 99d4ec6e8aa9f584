package unnamed;

/** A performance record: what it measures (point), who measured it (caller) and its flag. */
public class BaseRecord {
    public int flag;
    public long pointId;
    public long callerId;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    public void setCallerId(long callerId) {
        this.callerId = callerId;
    }
}
