package unnamed;

/** The status of one punch event of the signed-in user, and when the event ends (ms). */
public class PunchEventStatus {
    public final String outerId;
    public final String bizCode;
    public String status;
    public long endTime;

    public PunchEventStatus(String outerId, String bizCode) {
        this.outerId = outerId;
        this.bizCode = bizCode;
    }
}
